package com.evvania.android.managers.referral.utils;

/**
 * A referral offer could not be loaded.
 */
public class TalkableOfferLoadException extends Exception {
    public TalkableOfferLoadException(String message) {
        super(message);
    }
}
