/*
 * Connects CreditCardInfoCardView's progress bar, holder and info text views, alert label and
 * manage button to the views with matching ids inside a source view. unbind nulls all five fields.
 */
package com.evvania.android.widget.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.RefreshProgressBar;

public class CreditCardInfoCardView_ViewBinding implements Unbinder {
  private CreditCardInfoCardView target;

  @UiThread
  public CreditCardInfoCardView_ViewBinding(CreditCardInfoCardView target, View source) {
    this.target = target;

    target.refreshProgressBar = Utils.findRequiredViewAsType(source, R.id.refreshProgressBar, "field 'refreshProgressBar'", RefreshProgressBar.class);
    target.cardHolderNameTextView = Utils.findRequiredViewAsType(source, R.id.cardHolderNameTextView, "field 'cardHolderNameTextView'", TextView.class);
    target.cardInfoTextView = Utils.findRequiredViewAsType(source, R.id.cardInfoTextView, "field 'cardInfoTextView'", TextView.class);
    target.alertLabel = Utils.findRequiredViewAsType(source, R.id.alertLabel, "field 'alertLabel'", TextView.class);
    target.manageCreditCardsButton = Utils.findRequiredViewAsType(source, R.id.manageCreditCardsButton, "field 'manageCreditCardsButton'", ActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardInfoCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshProgressBar = null;
    target.cardHolderNameTextView = null;
    target.cardInfoTextView = null;
    target.alertLabel = null;
    target.manageCreditCardsButton = null;
  }
}
