/*
 * Groups one customer's survey answers with the time they were submitted.
 */
package com.evvania.android.data.survey;

import com.evvania.android.data.FirebaseCustomer;

import java.util.Date;
import java.util.List;

public class SurveyEntry {
    public FirebaseCustomer customer;
    public List<SurveyAnswer> answers;
    public Date date_submit;

    public SurveyEntry(FirebaseCustomer customer, List<SurveyAnswer> answers) {
        this.customer = customer;
        this.answers = answers;
        // Timestamp is taken at construction, so it records when this object was created.
        this.date_submit = new Date();
    }
}
