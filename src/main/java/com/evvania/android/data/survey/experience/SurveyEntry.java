/*
 * A single submitted experience survey: the customer, their answers and a timestamp. The
 * constructor sets the timestamp, so create the entry at submission time.
 */
package com.evvania.android.data.survey.experience;

import com.evvania.android.data.FirebaseCustomer;

import java.util.Date;
import java.util.List;

public class SurveyEntry {
    public Date date_submit;
    public FirebaseCustomer customer;
    public List<SurveyAnswer> answers;

    public SurveyEntry(FirebaseCustomer customer, List<SurveyAnswer> surveyAnswers) {
        this.customer = customer;
        this.answers = surveyAnswers;
        this.date_submit = new Date();
    }
}
