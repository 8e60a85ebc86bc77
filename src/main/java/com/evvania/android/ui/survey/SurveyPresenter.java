/*
 * Drives the survey screen. It keeps submit disabled until three pages have progressed and scales
 * progress by 100 for display. It sends answers to the repository only for a logged-in customer.
 * It also remembers whether submission happened, so the activity can decide whether to reschedule
 * the prompt.
 */
package com.evvania.android.ui.survey;

import com.evvania.android.data.FirebaseCustomer;
import com.evvania.android.data.survey.experience.SurveyAnswer;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.SurveyRepository;

import java.util.ArrayList;

public class SurveyPresenter implements SurveyContract.UserActionsListener {
    private SurveyContract.View view;
    private SurveyRepository repository;

    private boolean surveySubmitted;

    public SurveyPresenter(SurveyContract.View view, SurveyRepository repository) {
        this.view = view;
        this.repository = repository;

        // Submit starts disabled, before any progress has been reported.
        view.enableSubmitButton(false);
    }

    public void submitSurvey(ArrayList<SurveyAnswer> answers) {
        // A guest still sees the confirmation and is marked as submitted, even though nothing is
        // sent.
        if (CustomerManager.getInstance().isLoggedIn()) {
            FirebaseCustomer customer = new FirebaseCustomer(CustomerManager.getInstance().getId(), CustomerManager.getInstance().getMembershipSegment());
            repository.submitSurvey("2", customer, answers);
        }

        view.displaySurveyConfirmation();
        surveySubmitted = true;
    }

    public boolean surveySubmitted() {
        return surveySubmitted;
    }

    public void updateSurveyProgress(int currentProgress, int maxProgress) {
        // Example: progress 2 of 6 keeps submit disabled and shows 200 of 600; progress 3 enables
        // submit and shows 300 of 600.
        view.enableSubmitButton(currentProgress >= 3);
        view.displayProgressUpdate(currentProgress * 100, maxProgress * 100);
    }
}
