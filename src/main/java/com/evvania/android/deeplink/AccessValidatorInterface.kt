package com.evvania.android.deeplink

interface AccessValidatorInterface {

    interface AccessValidatorResponse {
        /**
         * The customer can access the next screen.
         */
        fun accessGranted()

        /**
         * The customer cannot access the next screen because it has no permissions.
         */
        fun accessDenied(why: DeniedReason)
    }

    /**
     * When permissions from both groups are missing, validate reports AUTHENTICATION_REQUIRED, not
     * MEMBERSHIP_REQUIRED.
     */
    enum class DeniedReason {
        AUTHENTICATION_REQUIRED, // If it is a private or secure Screen and the user is not authenticated
        MEMBERSHIP_REQUIRED // If is a membership Screen and the user is not enrolled to membership.
    }
}
