package com.evvania.android.managers.referral.models;

/**
 * Who a referral offer is requested for, and the campaign it belongs to.
 */
public abstract class Origin {
    private String campaignTag;

    public void setCampaignTag(String campaignTag) {
        this.campaignTag = campaignTag;
    }
}
