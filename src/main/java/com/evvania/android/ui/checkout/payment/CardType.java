package com.evvania.android.ui.checkout.payment;

import androidx.annotation.DrawableRes;

import com.evvania.android.R;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Card networks the card form recognises from a number's leading digits, with the length, grouping
 * and icon of each. UNKNOWN stands for any number no network claims and never validates.
 */
public enum CardType {
  VISA("visa", "^4\\d*", R.drawable.ic_card_visa, 16, 16, new int[]{4, 8, 12}),
  MASTERCARD("mastercard", "^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)\\d*", R.drawable.ic_card_mastercard, 16, 16, new int[]{4, 8, 12}),
  AMEX("amex", "^3[47]\\d*", R.drawable.ic_card_amex, 15, 15, new int[]{4, 10}),
  DISCOVER("discover", "^(6011|65|64[4-9]|622)\\d*", R.drawable.ic_card_discover, 16, 19, new int[]{4, 8, 12, 16}),
  JCB("jcb", "^35\\d*", R.drawable.ic_card_jcb, 16, 19, new int[]{4, 8, 12, 16}),
  UNKNOWN("unknown", "\\d+", R.drawable.bt_card_unknown, 12, 19, new int[]{4, 8, 12, 16});

  private final String brand;
  private final Pattern pattern;
  @DrawableRes private final int frontResource;
  private final int minCardLength;
  private final int maxCardLength;
  private final int[] spaceIndices;

  CardType(String brand, String regex, @DrawableRes int frontResource, int minCardLength, int maxCardLength, int[] spaceIndices) {
    this.brand = brand;
    this.pattern = Pattern.compile(regex);
    this.frontResource = frontResource;
    this.minCardLength = minCardLength;
    this.maxCardLength = maxCardLength;
    this.spaceIndices = spaceIndices;
  }

  /**
   * The first network whose prefix the number starts with, or UNKNOWN.
   */
  public static CardType forCardNumber(String cardNumber) {
    for (CardType cardType : values()) {
      if (cardType != UNKNOWN && cardType.pattern.matcher(cardNumber).matches()) {
        return cardType;
      }
    }
    return UNKNOWN;
  }

  /**
   * Matches a brand name such as "visa" or "Amex" regardless of case; anything else is UNKNOWN.
   */
  public static CardType fromBrand(String brand) {
    for (CardType cardType : values()) {
      if (cardType.brand.equals(brand == null ? null : brand.toLowerCase(Locale.US))) {
        return cardType;
      }
    }
    return UNKNOWN;
  }

  @DrawableRes
  public int getFrontResource() {
    return frontResource;
  }

  public int[] getSpaceIndices() {
    return spaceIndices;
  }

  public int getMaxCardLength() {
    return maxCardLength;
  }

  /**
   * A number of this network: digits only, of an allowed length, passing the Luhn check.
   */
  public boolean validate(String cardNumber) {
    if (this == UNKNOWN || cardNumber == null || !pattern.matcher(cardNumber).matches()) return false;

    int length = cardNumber.length();
    return length >= minCardLength && length <= maxCardLength && CardUtils.isLuhnValid(cardNumber);
  }
}
