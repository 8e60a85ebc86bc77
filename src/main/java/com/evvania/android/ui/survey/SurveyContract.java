/*
 * Pairs the survey screen's view callbacks with an action interface that SurveyPresenter
 * implements; the action interface declares no methods.
 */
package com.evvania.android.ui.survey;

public interface SurveyContract {
    interface View {
        void displayProgressUpdate(int currentProgress, int maxProgress);
        void displaySurveyConfirmation();
        void enableSubmitButton(boolean enable);
    }

    interface UserActionsListener {
    }
}
