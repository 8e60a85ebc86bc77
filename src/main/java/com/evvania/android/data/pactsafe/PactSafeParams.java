/*
 * Assembles the request fields for recording a signer's agreement event, using a Builder for
 * construction and Gson names that map each field to a short key. buildPactSafeParams fills the
 * signer, site, event, test flag and custom data from a user and an action, but leaves the
 * contract ids and versions null. Callers therefore set them with setContractIds and
 * setContractVersions before the object is serialized.
 */
package com.evvania.android.data.pactsafe;

import androidx.annotation.Keep;

import com.evvania.android.data.UserModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class PactSafeParams {
    @SerializedName("sid")
    private String site_id;

    @SerializedName("sig")
    private String signer_id;

    @SerializedName("et")
    private String event_type;

    @SerializedName("cid")
    private ArrayList<Integer> contracts;

    @SerializedName("vid")
    private ArrayList<String> versions;

    @SerializedName("tm")
    private boolean test_mode;

    @SerializedName("cus")
    private PactSafeCustomData custom_data;

    private PactSafeParams(Builder builder) {
        signer_id = builder.signer_id;
        site_id = builder.site_id;
        event_type = builder.event_type;
        contracts = builder.contracts;
        versions = builder.versions;
        custom_data = builder.custom_data;
        test_mode = builder.test_mode;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * object.
     */
    public void setContractIds(ArrayList<Integer> contracts) {
        this.contracts = contracts;
    }

    public void setContractVersions(ArrayList<String> versions) {
        this.versions = versions;
    }

    public static class Builder {
        private String signer_id;
        private String site_id;
        private String event_type;
        private ArrayList<Integer> contracts;
        private ArrayList<String> versions;
        private PactSafeCustomData custom_data;
        private boolean test_mode;

        public Builder() {}

        public Builder signerId(String signer_id) {
            this.signer_id = signer_id;
            return this;
        }

        public Builder siteId(String site_id) {
            this.site_id = site_id;
            return this;
        }

        /**
         * Keeps only the event's string; a null type throws NullPointerException.
         */
        public Builder eventType(EventType type) {
            this.event_type = type.getEventType();
            return this;
        }

        public Builder contracts(ArrayList<Integer> contracts) {
            this.contracts = contracts;
            return this;
        }

        public Builder testMode(boolean mode) {
            this.test_mode = mode;
            return this;
        }

        public Builder versions(ArrayList<String> versions) {
            this.versions = versions;
            return this;
        }

        public Builder customData(PactSafeCustomData customData) {
            this.custom_data = customData;
            return this;
        }

        public PactSafeParams build() {
            return new PactSafeParams(this);
        }
    }

    public static PactSafeParams buildPactSafeParams(ActionType type, UserModel user) {
        // Name, action and email come from the user; the source is left at the custom data's
        // platform default.
        PactSafeCustomData customData = new PactSafeCustomData.Builder().name(user.getFormattedName()).actionType(type).email(user.email).build();
        // The event is fixed to AGREED and test mode to false; no contracts or versions are set
        // here.
        return new PactSafeParams.Builder().eventType(EventType.AGREED).signerId(user.id).siteId("YOUR_PACTSAFE_SITE_ID").testMode(false).customData(customData).build();
    }
}
