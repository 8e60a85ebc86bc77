package com.evvania.android.ui.checkout.payment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

/**
 * Binds the form's label and its three input fields; the layout inflated in CardForm.init must
 * contain all four ids with these types.
 */
public class CardForm_ViewBinding implements Unbinder {
  private CardForm target;

  @UiThread
  public CardForm_ViewBinding(CardForm target, View source) {
    this.target = target;

    target.updateCardInfoLabel = Utils.findRequiredViewAsType(source, R.id.update_card_info_label, "field 'updateCardInfoLabel'", TextView.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.card_number_edit_text, "field 'cardNumberEditText'", CardEditText.class);
    target.expirationDateEditText = Utils.findRequiredViewAsType(source, R.id.expiration_date_edit_text, "field 'expirationDateEditText'", MonthYearEditText.class);
    target.cvvEditText = Utils.findRequiredViewAsType(source, R.id.cvv_edit_text, "field 'cvvEditText'", CvvEditText.class);
  }

  @Override
  public void unbind() {
    CardForm target = this.target;
    // The target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateCardInfoLabel = null;
    target.cardNumberEditText = null;
    target.expirationDateEditText = null;
    target.cvvEditText = null;
  }
}
