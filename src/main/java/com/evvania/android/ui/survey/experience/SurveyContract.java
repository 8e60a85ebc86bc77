package com.evvania.android.ui.survey.experience;

/**
 * Survey contract between the View and the Presenter
 */
public interface SurveyContract {
    interface View {
        void enableSubmitButton(boolean enable);

        /**
         * Both values arrive multiplied by 100; only their ratio matters.
         */
        void displayProgressUpdate(int progress, int total);

        void displaySurveyConfirmation();
    }
}
