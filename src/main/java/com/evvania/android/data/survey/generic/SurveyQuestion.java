/*
 * Describes one survey question: its text, code, whether it is mandatory, one of the four type
 * constants, the choices offered and an extra choice string. max_choices is a plain int, so it
 * reads 0 when not set; toString prints every field.
 */
package com.evvania.android.data.survey.generic;

import java.util.ArrayList;

public class SurveyQuestion {

    public static final String TYPE_SINGLE_CHOICE = "single-choice";
    public static final String TYPE_MULTIPLE_CHOICE = "multiple-choice";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_RATING = "rating";

    public String title;
    public String code;
    public String subtitle;
    public boolean mandatory;
    public String type;
    public ArrayList<String> choices;
    public String extra_choice;
    public int max_choices;

    @Override
    public String toString() {
        return "SurveyQuestion{" +
                "title='" + title
                + "', code='" + code
                + "', subtitle='" + subtitle
                + "', mandatory=" + mandatory
                + ", type='" + type
                + "', choices=" + choices
                + ", extra_choice='" + extra_choice
                + "', max_choices=" + max_choices + "}";
    }
}
