/*
 * Runs a SafetyNet reCAPTCHA check for an activity and reports the result once through a
 * CaptchaCallback. verifyWithRecaptcha stores the callback as the pending one. The task's success
 * and failure listeners, plus the window focus listener set in the constructor, each deliver to
 * the callback only while it is still pending and then clear it, so whichever fires first decides
 * the outcome.
 */
package com.evvania.android.api;

import android.app.Activity;
import android.view.View;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;

public class CaptchaManager {
    private Activity        activity;
    private CaptchaCallback captchaCallback;

    public interface CaptchaCallback {
        void onSuccess(String token);
        void onFailure();
    }

    public CaptchaManager(Activity activity) {
        this.activity = activity;

        // Regaining window focus while a verification is still pending is treated as a failure.
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnWindowFocusChangeListener(hasFocus -> {
            // !!hasFocus is the same as hasFocus.
            if (!!hasFocus && captchaCallback != null) {
                captchaCallback.onFailure();
                captchaCallback = null;
            }
        });
    }

    public void verifyWithRecaptcha(final CaptchaCallback callback) {
        // The callback is stored before the null check so that the failure path reports through
        // the same field. A call made while another check is pending replaces the earlier
        // callback, which then never hears back.
        this.captchaCallback = callback;

        if (activity == null) {
            captchaCallback.onFailure();
            captchaCallback = null;
            return;
        }

        Task<SafetyNetApi.RecaptchaTokenResponse> task = SafetyNet.getClient(activity)
                .verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY");

        task.addOnSuccessListener((SafetyNetApi.RecaptchaTokenResponse response) -> {
            if (captchaCallback != null) {
                captchaCallback.onSuccess(response.getTokenResult());
                captchaCallback = null;
            }
        });

        task.addOnFailureListener(e -> {
            if (captchaCallback != null) {
                captchaCallback.onFailure();
                captchaCallback = null;
            }
        });

        // The analytics event is pushed as soon as the check starts, whatever its outcome.
        AnalyticsManager.pushEvent(activity.getString(R.string.analytics_category_user), activity.getString(R.string.analytics_event_action_view_captcha));
    }
}
