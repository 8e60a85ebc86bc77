/*
 * Holds a survey's questions and collects answers keyed by question code; the static factories
 * load surveys from bundled JSON files.
 */
package com.evvania.android.data.survey.generic;

import android.text.TextUtils;

import com.evvania.android.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Survey {

    public int id;
    public String title;
    public ArrayList<SurveyQuestion> questions;
    private LinkedHashMap<String, String> responses = new LinkedHashMap<>();

    /**
     * Multiple choices are joined with commas, so [S, M] becomes "S,M". Adding the same question
     * again replaces the earlier answer without changing its position.
     */
    public void addResponse(String question, List<String> responseList) {
        responses.put(question, TextUtils.join(",", responseList));
    }

    /**
     * Pads the shared map with an empty string for each unanswered question code. Answered codes
     * keep their order and unanswered ones follow in question order. questions must be non-null.
     */
    public LinkedHashMap<String, String> getResponses() {
        for (SurveyQuestion question : questions) {
            if (!responses.containsKey(question.code)) {
                responses.put(question.code, "");
            }
        }
        return responses;
    }

    public static Survey productCollection() {
        return StringUtils.fromJson("product_collection_survey.json", Survey.class);
    }

    public static Survey filterByProfile() {
        return StringUtils.fromJson("filter_by_profile_survey.json", Survey.class);
    }

    public static Survey reviewInsightsPositiveFeedback() {
        return StringUtils.fromJson("review_insights_positive_feedback.json", Survey.class);
    }

    public static Survey reviewInsightsNegativeFeedback() {
        return StringUtils.fromJson("review_insights_negative_feedback.json", Survey.class);
    }
}
