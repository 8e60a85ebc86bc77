package com.evvania.android.ui.checkout.payment;

import android.text.TextUtils;

import com.evvania.android.R;
import com.evvania.android.data.checkout.CardData;
import com.facebook.FacebookSdk;

public class CardUtils {
  /**
   * Luhn check. Digits are read from the right, and every second one is doubled with its digits
   * summed; num * 2 % 10 + num / 5 gives that sum, e.g. 7 gives 4 + 1 = 5. "79927398713" sums to
   * 70 and passes. Any non-digit, spaces included, throws. An empty string passes.
   */
  public static boolean isLuhnValid(String cardNumber) {
      StringBuffer rev = new StringBuffer(cardNumber).reverse();
      int len = rev.length();
      int evenSum = 0;
      int oddSum = 0;

      for (int i = 0; i < len; ++i) {
          char ch = rev.charAt(i);
          if (!Character.isDigit(ch)) {
              throw new IllegalArgumentException(String.format("Not a digit: '%s'", ch));
          }

          if (i % 2 == 0) {
              evenSum += Character.digit(ch, 10);
          } else {
              int num = Character.digit(ch, 10);
              oddSum += num * 2 % 10;
              oddSum += num / 5;
          }
      }

      return (evenSum + oddSum) % 10 == 0;
  }

  public static boolean isValid(CardData cardData) {
    boolean luhnValid = false;

    // A masked number belongs to a stored card and skips number validation; expiry and CVV are
    // still checked.
    if (cardData.hasCardNumberMasked()) { // already existing card
      luhnValid = true;
    } else {
      final CardType cardType = CardType.forCardNumber(cardData.getCardNumber());
      luhnValid = cardType.validate(cardData.getCardNumber());
    }

    final boolean isValid = expirationDateIsValid(cardData.getExpirationMonth(), cardData.getExpirationYear()) && luhnValid;

    return cvvIsValid(cardData.getCvv()) && isValid;
  }

  private static boolean cardNumberIsValid(boolean shouldValidate, String cardNumber) {
      if (shouldValidate) {
          final CardType cardType = CardType.forCardNumber(cardNumber);
          return cardType.validate(cardNumber);
      }

      return true;
  }

  private static boolean expirationDateIsValid(String month, String year) {
      return DateValidator.isValid(month, year);
  }

  private static boolean cvvIsValid(String cvv) {
      // Only a minimum of 3 characters is required; there is no upper bound or digit check.
      return !TextUtils.isEmpty(cvv) && cvv.length() >= 3;
  }

  /**
   * Reports the first failure in the order number, expiry, CVV, or an empty string when all pass.
   * Messages come from the application context held by FacebookSdk.
   */
  public static String getValidationError(CardData cardData) {
      boolean luhnValid = cardNumberIsValid(!cardData.hasCardNumberMasked(), cardData.getCardNumber());
      if (!luhnValid) {
          return FacebookSdk.getApplicationContext().getString(R.string.invalid_card);
      }

      if (!expirationDateIsValid(cardData.getExpirationMonth(), cardData.getExpirationYear())) {
          return FacebookSdk.getApplicationContext().getString(R.string.invalid_card_expire_date);
      }

      if (!cvvIsValid(cardData.getCvv())) {
          return FacebookSdk.getApplicationContext().getString(R.string.invalid_card_cvv);
      }

      return "";
  }
}
