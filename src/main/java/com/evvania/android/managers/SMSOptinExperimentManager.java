/*
 * Lazily created singleton with fixed answers: the widget can never be displayed, and the reward
 * value is always "5".
 */
package com.evvania.android.managers;

public class SMSOptinExperimentManager {
    private static SMSOptinExperimentManager instance;

    public static SMSOptinExperimentManager getInstance() {
        if (instance == null) {
            instance = new SMSOptinExperimentManager();
        }
        return instance;
    }

    public boolean canDisplayWidget() {
        return false;
    }

    public String getRewardValue() {
        return "5";
    }
}
