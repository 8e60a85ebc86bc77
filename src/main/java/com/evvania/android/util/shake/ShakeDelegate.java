/*
 * Abstract set of callbacks for collecting and submitting a FeedbackResult from an Activity.
 * Subclasses must report a sensitivity level and implement submission.
 */
package com.evvania.android.util.shake;

import android.app.Activity;

import com.evvania.android.data.feedback.FeedbackResult;

public abstract class ShakeDelegate {
    public abstract int getSensitivityLevel();
    public abstract void submit(Activity activity, FeedbackResult feedback);

    /**
     * Optional hook that does nothing by default; subclasses override it to add data to the
     * feedback before it is submitted.
     */
    public void collectData(Activity activity, FeedbackResult feedback) {}
    public boolean isEnabled() { return true; }
}
