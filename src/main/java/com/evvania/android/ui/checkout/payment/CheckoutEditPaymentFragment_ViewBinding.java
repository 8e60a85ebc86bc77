package com.evvania.android.ui.checkout.payment;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

/**
 * Binds the edit screen's form, save button and scroll view; save clicks call onSaveButtonClicked.
 */
public class CheckoutEditPaymentFragment_ViewBinding implements Unbinder {
  private CheckoutEditPaymentFragment target;

  private View view2131362600;

  @UiThread
  public CheckoutEditPaymentFragment_ViewBinding(final CheckoutEditPaymentFragment target,
      View source) {
    this.target = target;

    View view;
    target.cardFormView = Utils.findRequiredViewAsType(source, R.id.card_form_view, "field 'cardFormView'", CardForm.class);
    // One View reference serves both the saveButton field and the click listener removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveButtonClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", ActionButton.class);
    view2131362600 = view;
    // Debounced so that rapid repeated taps trigger only one save attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveButtonClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CheckoutEditPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardFormView = null;
    target.saveButton = null;
    target.scrollView = null;

    // Detaching the listener keeps later clicks from calling into the unbound fragment.
    view2131362600.setOnClickListener(null);
    view2131362600 = null;
  }
}
