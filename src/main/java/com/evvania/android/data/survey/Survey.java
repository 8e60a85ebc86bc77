package com.evvania.android.data.survey;

/**
 * Ids of the different surveys in the app.
 */
public class Survey {
    /**
     * Alpha testers
     */
    public static final String APPS_FEEDBACK_ALPHA = "1";

    /**
     * Stable
     */
    public static final String APPS_FEEDBACK = "2";

    /**
     * Stylist feedback
     */
    public static final String PHOTO_STYLIST_FEEDBACK = "3";

    /**
     * Order cancellations feedback
     */
    public static final String CANCEL_ORDER_FEEDBACK = "4";
}
