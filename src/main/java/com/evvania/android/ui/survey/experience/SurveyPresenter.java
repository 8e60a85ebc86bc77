/*
 * Drives the visit-purpose survey screen, which starts with its submit button disabled and enables
 * it once at least three questions are answered. On submit it uploads the answers only for a
 * logged-in customer, then shows the confirmation, records that the survey was submitted and sends
 * a SurveySubmit analytics event.
 */
package com.evvania.android.ui.survey.experience;

import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.analytics.firebase.FirebaseEvent;
import com.evvania.android.data.survey.experience.SurveyAnswer;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.SurveyRepository;

import java.util.ArrayList;

public class SurveyPresenter {
    private CustomerManager customerManager;
    private SurveyContract.View view;
    private SurveyRepository repository;
    private boolean surveySubmitted;

    public SurveyPresenter(CustomerManager customerManager,
                           SurveyContract.View view,
                           SurveyRepository repository) {
        this.customerManager = customerManager;
        this.view = view;
        this.repository = repository;
        view.enableSubmitButton(false);
    }

    /**
     * Customers who are not logged in skip the upload but still see the confirmation and count as
     * having submitted.
     */
    public void submitSurvey(ArrayList<SurveyAnswer> surveyAnswers) {
        if (CustomerManager.getInstance().isLoggedIn()) {
            repository.submitVisitPurposeSurvey(customerManager.getMembershipSegment(), surveyAnswers);
        }

        view.displaySurveyConfirmation();
        surveySubmitted = true;
        AnalyticsTracker.getInstance().trackEvent(new FirebaseEvent.SurveySubmit("visit_purpose"));
    }

    public boolean surveySubmitted() {
        return surveySubmitted;
    }

    /**
     * Example: 3 of 5 answered enables the button and reports progress as 300 out of 500; with 2
     * answered the button stays disabled.
     */
    public void updateSurveyProgress(int answeredQuestions, int totalQuestions) {
        if (answeredQuestions >= 3) {
            view.enableSubmitButton(true);
        } else {
            view.enableSubmitButton(false);
        }

        view.displayProgressUpdate(answeredQuestions * 100, totalQuestions * 100);
    }
}
