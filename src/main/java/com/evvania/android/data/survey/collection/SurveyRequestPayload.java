/*
 * Request body for submitting a collected survey. buildFrom copies the survey's title and
 * responses and tags them with a category permalink, while platform always stays "Android".
 */
package com.evvania.android.data.survey.collection;

import com.evvania.android.data.survey.generic.Survey;

import java.util.LinkedHashMap;

public class SurveyRequestPayload {
    private String platform = "Android";
    private String category_permalink;
    private String title;
    /**
     * LinkedHashMap keeps the responses in insertion order.
     */
    private LinkedHashMap<String, String> responses;

    public static SurveyRequestPayload buildFrom(String category_permalink, Survey survey) {
        SurveyRequestPayload requestPayload = new SurveyRequestPayload();
        requestPayload.category_permalink = category_permalink;
        requestPayload.title = survey.title;
        requestPayload.responses = survey.getResponses();
        return requestPayload;
    }
}
