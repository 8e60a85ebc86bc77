/*
 * String keys naming the stages of a customer's survey flow, from eligibility and enrollment to a
 * dismissed prompt and a shown notification.
 */
package com.evvania.android.data.survey;

public class SurveyStatus {

    public static final String ELIGIBLE_FOR_SURVEY = "eligible_for_survey";
    public static final String ENROLLED = "enrolled";
    public static final String ENROLL_PROMPT_DISMISSED = "enroll_prompt_dimissed";
    public static final String DISPLAYED_SURVEY_NOTIFICATION = "displayed_survey_notification";
}
