/*
 * Maps each supported experiment to its string key and looks keys up by a linear scan of values().
 */
package com.evvania.android.data.experiment;

public enum ExperimentType {
    REFERRAL("referral"),
    SMS_OPTIN("sms_optin");

    public String type;

    ExperimentType(String type) {
        this.type = type;
    }

    /**
     * Matching is case-sensitive; a null type throws NullPointerException because equals is called
     * on it.
     */
    public static boolean isSupported(String type) {
        for (final ExperimentType experimentType : ExperimentType.values()) {
            if (type.equals(experimentType.type)) {
                return true;
            }
        }

        return false;
    }

    public static ExperimentType from(String text) {
        for (final ExperimentType experimentType : ExperimentType.values()) {
            if (text.equals(experimentType.type)) {
                return experimentType;
            }
        }
        // An unknown key yields null rather than an exception, so callers must check the result.
        return null;
    }
}
