/*
 * Read-only holder of a referral experiment's reward value, campaign tag and tracking data,
 * exposed through getters over private fields.
 */
package com.evvania.android.data.experiment;

public class ReferralExperimentModel {
    private String reward_value;
    private String campaign_tag;
    private ExperimentGATracking ga_tracking;

    public String getRewardValue() {
        return reward_value;
    }

    public String getCampaignTag() {
        return campaign_tag;
    }

    public ExperimentGATracking getGaTracking() {
        return ga_tracking;
    }
}
