/*
 * Builds a request body from a membership segment and a survey, copying the survey's title and
 * responses and fixing platform to "Android".
 */
package com.evvania.android.data.survey.generic;

import java.util.LinkedHashMap;

public class FilterByProfileSurveyRequestPayload {
    private String platform = "Android";
    private String membership_segment;
    private String title;                 // Set from the survey
    private LinkedHashMap<String, String> responses; // Set from the survey

    public static FilterByProfileSurveyRequestPayload buildFrom(String membershipSegment, Survey survey) {
        FilterByProfileSurveyRequestPayload requestPayload = new FilterByProfileSurveyRequestPayload();
        requestPayload.membership_segment = membershipSegment;
        // A null survey throws NullPointerException here.
        requestPayload.title = survey.title;
        // LinkedHashMap keeps the responses in insertion order.
        requestPayload.responses = survey.getResponses();
        return requestPayload;
    }
}
