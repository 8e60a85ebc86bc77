/*
 * Read-only holder of an SMS opt-in experiment's reward value, widget display flag and tracking
 * data; the flag reads false unless set.
 */
package com.evvania.android.data.experiment;

public class SMSOptinExperimentModel {
    private String reward_value;
    private boolean display_widget;
    private ExperimentGATracking ga_tracking;

    public String getRewardValue() {
        return reward_value;
    }

    public boolean canDisplayWidget() {
        return display_widget;
    }

    public ExperimentGATracking getGaTracking() {
        return ga_tracking;
    }
}
