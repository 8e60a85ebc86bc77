/*
 * Tracks the customer's place in the survey flow with one status string and a session counter,
 * both held in default shared preferences. The status moves from eligible to enrolled, and then to
 * a viewed state once the survey screen opens. Alternatively it moves to a dismissed state, which
 * initSession counts down over app sessions before making the customer eligible again. The
 * canDisplay checks read this status together with config flags and login state. The notification
 * methods start or cancel a job through SurveyNotificationService.
 */
package com.evvania.android.ui.survey;

import android.content.Context;
import android.preference.PreferenceManager;

import com.evvania.android.managers.CustomerManager;
import com.evvania.android.service.SurveyNotificationService;
import com.evvania.android.util.Config;
import com.evvania.android.util.FirebaseProvider;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;

public class SurveyManager {

    private static SurveyManager sInstance;

    private Context context;

    static public SurveyManager getInstance(Context context) {
        if (sInstance == null) {
            // Storing the application context rather than the caller's keeps the long-lived
            // instance from holding on to an activity.
            sInstance = new SurveyManager(context.getApplicationContext());
        }

        return sInstance;
    }

    private SurveyManager(Context context) {
        this.context = context;
    }

    /*
    *   When the enroll prompt was dismissed, sessions are counted and the
    *   customer becomes eligible for the survey again after a few of them.
    */
    public void initSession() {
        if ("enroll_prompt_dimissed".equals(getStatus())) {
            verifiyIfShouldDisplayPromptAgain();
        }
    }

    private void verifiyIfShouldDisplayPromptAgain() {
        // Starting from 0, sessions one to five raise the counter to 5; the sixth session while
        // dismissed resets it to 0 and makes the customer eligible again.
        int sessions = getNoOfSessions();
        if (sessions < 5) {
            sessions += 1;
        } else {
            sessions = 0;
            updateStatus("eligible_for_survey");
        }

        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt("noOfSessions", sessions)
                .apply();
    }

    public boolean canDisplayEnrollPrompt() {
        // All three conditions must hold: the app config flag, the remote flag, and an eligible
        // status.
        return Config.displaySurveyPrompt()
                && FirebaseProvider.canDisplaySurveyPrompt()
                && "eligible_for_survey".equals(getStatus());
    }

    private String getStatus() {
        // An unset status reads as eligible, so a fresh install passes the status part of
        // canDisplayEnrollPrompt.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("status", "eligible_for_survey");
    }

    public void displaySurveyPromptLater() {
        updateStatus("enroll_prompt_dimissed");
    }

    public void enrollCustomerForSurveyNotification() {
        updateStatus("enrolled");
    }

    public boolean canDisplayNotification() {
        // Only an enrolled status qualifies; once the survey screen marks the notification as
        // viewed, this returns false.
        return CustomerManager.getInstance().isLoggedIn()
                && "enrolled".equals(getStatus());
    }

    public void displayNotification() {
        // A fresh dispatcher and service are built on each call rather than kept on the instance.
        new SurveyNotificationService(new FirebaseJobDispatcher(new GooglePlayDriver(context)))
                .start();
    }

    public void cancelNotification() {
        new SurveyNotificationService(new FirebaseJobDispatcher(new GooglePlayDriver(context)))
                .cancel();
    }

    public void markNotificationAsViewed() {
        updateStatus("displayed_survey_notification");
    }

    private int getNoOfSessions() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("noOfSessions", 0);
    }

    private void updateStatus(String status) {
        // apply writes to disk in the background, but later reads through the default preferences
        // see the new value immediately.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("status", status)
                .apply();
    }
}
