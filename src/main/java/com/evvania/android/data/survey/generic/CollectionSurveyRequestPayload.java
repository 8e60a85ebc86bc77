/*
 * Builds a request body from a category permalink and a survey, with platform fixed to Android.
 * The responses map is the survey's own map, not a copy, already padded with blanks.
 */
package com.evvania.android.data.survey.generic;

import java.util.LinkedHashMap;

public class CollectionSurveyRequestPayload {

    private String category_permalink;
    private String title;
    private String platform = "Android";

    private LinkedHashMap<String, String> responses;

    public static CollectionSurveyRequestPayload buildFrom(String category_permalink, Survey survey) {
        CollectionSurveyRequestPayload payload = new CollectionSurveyRequestPayload();
        payload.category_permalink = category_permalink;
        payload.title = survey.title;
        payload.responses = survey.getResponses();
        return payload;
    }
}
