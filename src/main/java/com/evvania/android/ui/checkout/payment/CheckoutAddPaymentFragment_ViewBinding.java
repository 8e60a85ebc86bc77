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
 * Binds the form, save button and scroll view, and routes save clicks to onSaveButtonClicked.
 */
public class CheckoutAddPaymentFragment_ViewBinding implements Unbinder {
  private CheckoutAddPaymentFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131362600;

  @UiThread
  public CheckoutAddPaymentFragment_ViewBinding(final CheckoutAddPaymentFragment target,
      View source) {
    this.target = target;

    View view;
    target.cardFormView = Utils.findRequiredViewAsType(source, R.id.card_form_view, "field 'cardFormView'", CardForm.class);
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
    CheckoutAddPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardFormView = null;
    target.saveButton = null;
    target.scrollView = null;

    // Removing the listener stops a later click from reaching a fragment whose fields are now
    // null.
    view2131362600.setOnClickListener(null);
    view2131362600 = null;
  }
}
