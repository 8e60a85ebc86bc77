package com.evvania.android.managers.referral.interfaces;

/**
 * Receives the outcome of a referral service request: the result or the error.
 */
public interface TalkableCallback<T, E extends Exception> {
    void onSuccess(T result);

    void onError(E exception);
}
