/*
 * Binds PaymentInfoActivity to its layout with ButterKnife. The constructor fills the card form
 * field and makes the save button call saveCard. unbind undoes both, so the binding no longer
 * holds the activity. Clicks go through DebouncingOnClickListener, which ignores a rapid repeat
 * click.
 */
package com.evvania.android.ui.account.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;
import com.evvania.android.ui.checkout.payment.CardForm;

public class PaymentInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentInfoActivity target;

  /**
   * The save button view is kept so that unbind can remove its click listener.
   */
  private View view2131362600;

  public PaymentInfoActivity_ViewBinding(final PaymentInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cardEntryView = Utils.findRequiredViewAsType(source, R.id.card_entry_view, "field 'cardEntryView'", CardForm.class);
    view = Utils.findRequiredView(source, R.id.save_card_button, "method 'saveCard'");
    view2131362600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveCard();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentInfoActivity target = this.target;
    // A second call to unbind fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardEntryView = null;

    view2131362600.setOnClickListener(null);
    view2131362600 = null;

    super.unbind();
  }
}
