/*
 * Builds an immutable record of a signer's name, email, action and source through a fluent
 * Builder; build() copies the builder's current values, so one builder can produce several
 * objects.
 */
package com.evvania.android.data.pactsafe;

public class PactSafeCustomData {
    private static final String PLATOFRM_NAME = "mobile_app_android";

    private String source;
    private String name;
    private String action;
    private String email;

    private PactSafeCustomData(Builder builder) {
        // Source starts at the platform constant and is replaced only when the builder holds a
        // non-null source, so source(null) keeps the default.
        this.source = PactSafeCustomData.PLATOFRM_NAME;
        this.name = builder.name;
        if (builder.source != null) {
            this.source = builder.source;
        }
        this.action = builder.action;
        this.email = builder.email;
    }

    public static class Builder {
        private String name;
        private String source;
        private String action;
        private String email;

        public Builder() {}

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder actionType(ActionType actionType) {
            // Stores only the action's string; passing null throws NullPointerException.
            this.action = actionType.getActionType();
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public PactSafeCustomData build() {
            return new PactSafeCustomData(this);
        }
    }
}
