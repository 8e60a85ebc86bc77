// Stand-in for PerimeterX's com.perimeterx.msdk.CaptchaResultCallback (bot-protection SDK, not
// served by any registry): how a challenge shown by PXManager.handleResponse ended.
package com.perimeterx.msdk;

public interface CaptchaResultCallback {
    enum Result {
        SUCCESS,
        FAILED
    }

    void onResult(Result result, String errorMessage);
}
