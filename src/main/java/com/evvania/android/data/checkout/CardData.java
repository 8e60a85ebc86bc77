package com.evvania.android.data.checkout;

/**
 * What the card form holds: number, expiry month and two-digit year, and security code. The
 * number of a card already saved is shown masked (e.g. "**** 4242").
 */
public class CardData {

    private final String cardNumber;
    private final String expirationMonth;
    private final String expirationYear;
    private final String cvv;

    public CardData(String cardNumber, String expirationMonth, String expirationYear, String cvv) {
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.cvv = cvv;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public String getCvv() {
        return cvv;
    }

    /**
     * True for the masked number of a saved card, which cannot be checked digit by digit.
     */
    public boolean hasCardNumberMasked() {
        return cardNumber != null && (cardNumber.contains("*") || cardNumber.contains("•") || cardNumber.toUpperCase().contains("X"));
    }
}
