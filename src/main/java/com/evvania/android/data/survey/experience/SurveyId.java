/*
 * String ids that mark each experience survey type with a numeric text value.
 */
package com.evvania.android.data.survey.experience;

public class SurveyId {
    public static final String APPS_FEEDBACK_ALPHA = "1";
    public static final String APPS_FEEDBACK = "2";
    public static final String PHOTO_STYLIST_FEEDBACK = "3";
    public static final String CANCEL_ORDER_FEEDBACK = "4";
}
