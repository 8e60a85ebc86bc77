package com.evvania.android.ui.checkout.payment;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.evvania.android.R;
import com.evvania.android.interfaces.CardFormInterface;
import com.evvania.android.interfaces.ValidateFieldInterface;
import com.evvania.android.widget.AMEditText;

/**
 * EditText which takes care of visually displaying credit
 * card information to the user once entered, including validation logic,
 * card type visual indicator (MasterCard, Visa, etc.).
 */
public class CardEditText extends AMEditText implements
    ValidateFieldInterface {
  /**
   * Notified only when the detected card type changes, not on every keystroke.
   */
  private OnCardTypeChangedListener mOnCardTypeChangedListener;

  /**
   * Starting as UNKNOWN means the first recognised prefix counts as a change and installs a length
   * filter.
   */
  private CardType mCardType = CardType.UNKNOWN;
  private CardFormInterface listener;
  /**
   * When set, isValid always passes and editing is disabled, so a stored card shown as a label is
   * never rejected.
   */
  private boolean isLabel;

  public CardEditText(Context context) {
    super(context);
    init();
  }

  public CardEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public void setListener(CardFormInterface listener) {
    this.listener = listener;
  }

  private final TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      // Remove the existing space spans before adding them again
      for (Object span : s.getSpans(0, s.length(), SpaceSpan.class)) {
        s.removeSpan(span);
      }

      // The type must be updated first, because the icon and the span positions both read
      // mCardType.
      updateCardType();
      setCardIcon(mCardType.getFrontResource());
      addSpans(s, mCardType.getSpaceIndices());

      // Moves on only when the cursor sits at the type's maximum length and the number validates;
      // the form listener must be set by then.
      if (mCardType.getMaxCardLength() == getSelectionStart()) {
        if (isValid()) {
          listener.moveToNextField();
        }
      }
    }
  };

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The watcher is registered only while attached, so text set while detached does not update
    // the type or the spans.
    addTextChangedListener(textWatcher);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    removeTextChangedListener(textWatcher);
  }

  private void init() {
    setInputType(InputType.TYPE_CLASS_NUMBER);

    setCardIcon(R.drawable.bt_card_unknown);
  }

  public CardType getCardType() {
    return mCardType;
  }

  public void setOnCardTypeChangedListener(
      OnCardTypeChangedListener onCardTypeChangedListener) {
    mOnCardTypeChangedListener = onCardTypeChangedListener;
  }

  public String getInvalidReason() {
    return getContext().getString(R.string.invalid_card);
  }

  public void setupAsLabel(boolean setAsLabel) {
    this.isLabel = setAsLabel;

    setEnabled(!setAsLabel);
  }

  @Override
  public boolean isValid() {
    if (isLabel) {
      setInvalidField(false);

      return true;
    }

    boolean isValid = mCardType.validate(getText().toString());

    setInvalidField(!isValid);

    return isValid;
  }

  private void updateCardType() {
    final CardType cardType = CardType.forCardNumber(getText().toString());

    if (mCardType != cardType) {
      mCardType = cardType;
      // Replacing the filters drops any other InputFilter set on this field.
      setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCardType.getMaxCardLength())});

      invalidate();

      if (mOnCardTypeChangedListener != null) {
        mOnCardTypeChangedListener.onCardTypeChanged(mCardType);
      }
    }
  }

  /**
   * Given an {@link Editable} that contains a card number,
   * add spans delimiting the different parts of the card.
   *
   * @param s            The {@link Editable} containing the card number.
   * @param spaceIndices The places to add spaces.
   */
  private void addSpans(Editable s, int[] spaceIndices) {
    final int editableLength = s.length();

    for (int spaceIndex : spaceIndices) {
      // A space span covers the character just before spaceIndex. Indices past the current text
      // are skipped, so a partly typed number gets only the spaces it has reached.
      if (spaceIndex <= editableLength) {
        s.setSpan(new SpaceSpan(), spaceIndex - 1, spaceIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
  }

  /**
   * Set the card front resource for the credit card form drawable.
   *
   * @param cardIcon A resource to be used as the card icon.
   */
  public void setCardIcon(int cardIcon) {
    // add compound drawables on the right of the editText
    setCompoundDrawablesWithIntrinsicBounds(0, 0, cardIcon, 0);
  }

  /**
   * Implementers will be notified when the card type is changed.
   */
  public interface OnCardTypeChangedListener {
    void onCardTypeChanged(CardType cardType);
  }
}
