package com.evvania.android.ui.checkout.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.checkout.CardData;
import com.evvania.android.data.checkout.PaymentMethod;
import com.evvania.android.interfaces.CardFormInterface;

/**
 * Card entry form with number, expiry and CVV fields. It submits either an update of a stored
 * payment method or a new one.
 */
public class CardForm extends PercentRelativeLayout implements
    CardEditText.OnCardTypeChangedListener,
    TextView.OnEditorActionListener,
    CardFormInterface {

  TextView updateCardInfoLabel;
  CardEditText cardNumberEditText;
  MonthYearEditText expirationDateEditText;
  CvvEditText cvvEditText;

  /**
   * When non-null, the form edits this stored method, and requestCardData calls
   * onUpdatePaymentMethod instead of onAddPaymentMethod.
   */
  private PaymentMethod paymentMethod;

  private OnCardFormSubmitListener mOnCardFormSubmitListener;

  public CardForm(Context context) {
    super(context);
    init();
  }

  public CardForm(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public void setPaymentMethod(PaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
    updateCardInfoLabel.setVisibility(View.VISIBLE);
  }

  public void display(boolean display) {
    if (display) {
      updateCardInfoLabel.setVisibility(View.GONE);
      // Showing the form drops any payment method set before, so a later submit adds a new card.
      this.paymentMethod = null;

      cardNumberEditText.setupAsLabel(false);
      expirationDateEditText.reset();
      cvvEditText.reset();

      setVisibility(View.VISIBLE);
    } else {
      // Hiding the form clears all entered card data.
      cardNumberEditText.setText("");
      expirationDateEditText.setText("");
      cvvEditText.setText("");

      setVisibility(View.GONE);
    }
  }

  private void init() {
    RelativeLayout.inflate(getContext(), R.layout.view_card_form, this);

    // Must run after inflation so the bound ids exist; the listener setup below relies on these
    // fields.
    ButterKnife.bind(this);

    updateCardInfoLabel.setVisibility(View.GONE);

    cardNumberEditText.setListener(this);
    expirationDateEditText.setListener(this);
    cardNumberEditText.setOnCardTypeChangedListener(this);
    expirationDateEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

    // Only the CVV field gets the GO action, which triggers submission through onEditorAction.
    setIMEOptionsForLastEditTestField(cvvEditText, getContext().getString(R.string.bt_save_card));
    cardNumberEditText.setOnCardTypeChangedListener(this);
  }

  private void setIMEOptionsForLastEditTestField(EditText editText,
      String actionFeedback) {
    editText.setImeOptions(EditorInfo.IME_ACTION_GO);
    editText.setImeActionLabel(actionFeedback, EditorInfo.IME_ACTION_GO);
    editText.setOnEditorActionListener(this);
  }

  /**
   * Sets the listener which will be notified when the card form is submitted.
   *
   * @param listener OnCardFormSubmitListener listener to set.
   */
  public void setOnCardFormSubmitListener(OnCardFormSubmitListener listener) {
    mOnCardFormSubmitListener = listener;
  }

  /**
   * Sets EditTexts editability
   * @param enabled to Enable or Disable editability
   */
  @Override
  public void setEnabled(boolean enabled) {
    // Only the three fields are toggled; super is not called, so the layout's own enabled state is
    // unchanged.
    cardNumberEditText.setEnabled(enabled);
    expirationDateEditText.setEnabled(enabled);
    cvvEditText.setEnabled(enabled);
  }

  /**
   * Test if all required fields are valid. If they are not, the invalid fields
   * will be marked as such.
   *
   * @return {@code true} if the fields are filled out correctly, {@code false} otherwise.
   */
  public boolean isValid() {
    boolean valid;

    // Every field is validated even if an earlier one fails, so all invalid fields get marked.
    // Keeping isValid() left of && makes sure it always runs.
    cardNumberEditText.clearFocus();
    valid = cardNumberEditText.isValid();

    expirationDateEditText.clearFocus();
    valid = expirationDateEditText.isValid() && valid;

    cvvEditText.clearFocus();
    valid = cvvEditText.isValid() && valid;

    return valid;
  }

  /**
   * @return a default message to be used with an error dialog
   * or to display to the customer
   */
  public String getInvalidCardReason() {
    // Returns the reason of the first failing field in the order number, expiry, CVV, or an empty
    // string when all pass. Each check re-marks its field.
    if (!cardNumberEditText.isValid()) {
      return cardNumberEditText.getInvalidReason();
    } else if (!expirationDateEditText.isValid()) {
      return expirationDateEditText.getInvalidReason();
    } else if (!cvvEditText.isValid()) {
      return cvvEditText.getInvalidReason();
    } else {
      return "";
    }
  }

  /**
   * @return the card number
   */
  public String getCardNumber() {
    return cardNumberEditText.getText().toString();
  }

  /**
   * @return the card expiration month
   */
  public String getExpirationMonth() {
    return expirationDateEditText.getMonth();
  }

  /**
   * @return the card expiration year
   */
  public String getExpirationYear() {
    return expirationDateEditText.getYear();
  }

  /**
   * @return the CVV
   */
  public String getCvv() {
    return cvvEditText.getText().toString();
  }

  /**
   * Advances focus only after a valid number: from number to expiry, or from expiry to CVV.
   * Posting defers the move until the current text change has finished.
   */
  private void focusRequiredField() {
    if (cardNumberEditText.isValid()) {
      if (cardNumberEditText.isFocused()) {
        expirationDateEditText.post(() -> expirationDateEditText.requestFocus());
      } else {
        if (expirationDateEditText.isFocused()) {
          cvvEditText.post(() -> cvvEditText.requestFocus());
        }
      }
    }
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean handled = false;

    // IME_NULL, as sent for a hardware Enter, is left unhandled.
    if (actionId == EditorInfo.IME_NULL) {
      return false;
    }

    if (actionId == EditorInfo.IME_ACTION_GO) {
      // Submission needs a listener and all fields valid; otherwise the action is left unhandled.
      if (mOnCardFormSubmitListener != null && isValid()) {
        requestCardData();
        handled = true;
      }
    }

    return handled;
  }

  /**
   * Requires a submit listener to be set before it is called.
   */
  public void requestCardData() {
    if (paymentMethod != null) {
      mOnCardFormSubmitListener.onUpdatePaymentMethod(paymentMethod.getId(),
          paymentMethod.getType().getName(),
          paymentMethod.isDefault(),
          getCardData());
    } else {
      mOnCardFormSubmitListener.onAddPaymentMethod(getCardData());
    }
  }

  public CardData getCardData() {
    return new CardData(
        getCardNumber(),
        getExpirationMonth(),
        getExpirationYear(),
        getCvv()
    );
  }

  @Override
  public void moveToNextField() {
    focusRequiredField();
  }

  @Override
  public void onCardTypeChanged(CardType cardType) {

  }
}
