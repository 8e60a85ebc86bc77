/*
 * Hosts the survey screen. It binds its views, builds a SurveyPresenter over a
 * SurveyRepositoryImpl, and forwards page progress from the SurveyView to that presenter. It then
 * renders whatever the presenter asks for through the SurveyContract.View callbacks. Submitting
 * hands the collected answers to the presenter and logs an analytics event. Leaving without a
 * submission tells SurveyManager to offer the prompt later, so finish() relies on onCreate having
 * created the presenter.
 */
package com.evvania.android.ui.survey;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.repository.SurveyRepositoryImpl;
import com.evvania.android.ui.survey.widget.SurveyView;
import com.evvania.android.util.ViewUtils;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.AnimatedProgressBar;

public class SurveyActivity extends AppCompatActivity implements SurveyContract.View {
    SurveyView surveyView;
    View surveyConfirmationView;
    AnimatedProgressBar progressBar;
    ActionButton submitButton;

    private SurveyPresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);

        // Opening the screen moves the shared status to the viewed state, so
        // SurveyManager.canDisplayNotification no longer sees the customer as enrolled.
        SurveyManager.getInstance(getApplicationContext()).markNotificationAsViewed();

        // Binding must precede the lines below, because surveyView, progressBar and submitButton
        // are only assigned by it.
        ButterKnife.bind(this);

        // The presenter's constructor immediately calls enableSubmitButton(false) on this
        // activity, so submitButton must already be bound.
        presenter = new SurveyPresenter(this, new SurveyRepositoryImpl());
        surveyView.setListener((currentProgress, surveyPages) -> presenter.updateSurveyProgress(currentProgress, surveyPages));

        AnalyticsManager.pushEvent(getString(R.string.analytics_category_voc), getString(R.string.analytics_action_push_open));
        AnalyticsManager.pushScreenView(getString(R.string.analytics_screen_voc_page), getString(R.string.analytics_screen_voc_page));
    }

    public void dismiss() {
        finish();
    }

    public void submitSurvey() {
        ViewUtils.hideKeyboard(this);
        presenter.submitSurvey(surveyView.getAnswers());

        AnalyticsManager.pushEvent(getString(R.string.analytics_category_voc), getString(R.string.analytics_action_voc_submit), getString(R.string.analytics_survey_name));
    }

    @Override public void displayProgressUpdate(int currentProgress, int maxProgress) {
        // Both values arrive multiplied by 100 by the presenter, so a page step of one moves the
        // bar by 100 units.
        progressBar.animateProgressTo(currentProgress);
        progressBar.setMax(maxProgress);
    }

    @Override public void displaySurveyConfirmation() {
        surveyView.hide();
        // The fade starts after a 200 ms delay and runs for 400 ms; visibility is switched on in
        // onAnimationStart, which runs only once the delay has passed.
        surveyConfirmationView.animate()
                .alpha(1)
                .setStartDelay(200)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        surveyConfirmationView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override public void enableSubmitButton(boolean enable) {
        // Disabled is shown at half opacity; setEnabled takes effect at once while the fade runs
        // for 200 ms.
        submitButton.animate().alpha(enable ? 1 : 0.5f).setDuration(200);
        submitButton.setEnabled(enable);
    }

    @Override public void finish() {
        super.finish();

        // Every exit without a submission, including the dismiss and close buttons, moves the
        // customer to the dismissed state in SurveyManager.
        if (!presenter.surveySubmitted()) {
            SurveyManager.getInstance(getApplicationContext()).displaySurveyPromptLater();
        }
    }
}
