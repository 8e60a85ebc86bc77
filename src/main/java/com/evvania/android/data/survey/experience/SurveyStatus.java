package com.evvania.android.data.survey.experience;

/**
 * The survey statuses supported by the experience survey feature.
 */
public class SurveyStatus {
    /**
     * The stored state strings. Matching depends on the exact spelling, so changing a value
     * changes what matches.
     */
    public static final String ENROLL_PROMPT_DISMISSED = "enroll_prompt_dimissed";
    public static final String DISPLAYED_SURVEY_NOTIFICATION = "displayed_survey_notification";
    public static final String ELIGIBLE_FOR_SURVEY = "eligible_for_survey";
    public static final String ENROLLED = "enrolled";
}
