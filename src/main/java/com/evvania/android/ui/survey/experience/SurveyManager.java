/*
 * Decides when the store survey prompt and notification may be shown, keeping a status string and
 * a session counter in the default shared preferences so they persist across launches. Status
 * starts as eligible_for_survey. displaySurveyPromptLater moves it to enroll_prompt_dimissed,
 * after which initSession counts sessions until eligibility returns.
 * enrollCustomerForSurveyNotification moves it to enrolled, the state canDisplayNotification
 * checks for. markNotificationAsViewed sets displayed_survey_notification, which no method here
 * leaves.
 */
package com.evvania.android.ui.survey.experience;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.evvania.android.R;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.receiver.SurveyNotificationReceiver;
import com.evvania.android.util.Config;
import com.evvania.android.util.FirebaseProvider;

public class SurveyManager {
    private static SurveyManager sInstance;
    private Context context;

    /**
     * The first call builds the instance from the caller's application context, so the singleton
     * keeps no Activity alive; later calls ignore their argument.
     */
    public static SurveyManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SurveyManager(context.getApplicationContext());
        }

        return sInstance;
    }

    private SurveyManager(Context context) {
        this.context = context;
    }

    /**
     * Only the dismissed status triggers counting; any other status leaves the session counter
     * untouched.
     */
    public void initSession() {
        if ("enroll_prompt_dimissed".equals(getStatus())) {
            verifyIfShouldDisplayPromptAgain();
        }
    }

    /**
     * With the counter at 0, five calls raise it to 5, and the sixth call sets the status back to
     * eligible_for_survey and stores 0 again.
     */
    private void verifyIfShouldDisplayPromptAgain() {
        int noOfSessions = getNoOfSessions();
        if (noOfSessions < 5) {
            noOfSessions++;
        } else {
            updateStatus("eligible_for_survey");
            noOfSessions = 0;
        }

        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt("noOfSessions", noOfSessions).apply();
    }

    /**
     * Checks run left to right and stop at the first false one; because getStatus falls back to
     * eligible_for_survey, a customer with no stored status passes the last check.
     */
    public boolean canDisplayEnrollPrompt() {
        return CustomerManager.getInstance().isLoggedIn() // customer is logged in
            && !CustomerManager.getInstance().hasNotificationsDisabled() // push notifications are enabled
            && Config.displaySurveyPrompt() // prompt is allowed by config
            && FirebaseProvider.getInstance().getDisplaySurveyPrompt() // prompt is enabled
            && "eligible_for_survey".equals(getStatus()); // prompt display criteria is met
    }

    private String getStatus() {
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
        return CustomerManager.getInstance().isLoggedIn()
            && "enrolled".equals(getStatus());
    }

    /**
     * Posts the notification without checking canDisplayNotification or the stored status itself.
     */
    public void displayNotification() {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // For API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; this id must match the one given to the builder
            // below.
            NotificationChannel channel = new NotificationChannel(
                "com.evvania.android",
                "Store Survey",
                NotificationManager.IMPORTANCE_DEFAULT);

            channel.setShowBadge(false);
            mNotificationManager.createNotificationChannel(channel);
        }

        Intent surveyNotificationReceiverIntent = new Intent(context, SurveyNotificationReceiver.class);
        // Broadcast to SurveyNotificationReceiver when the user swipes the notification away.
        PendingIntent onDismissIntent = PendingIntent.getBroadcast(context, 0, surveyNotificationReceiverIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Style style = new NotificationCompat.BigPictureStyle()
            .setBigContentTitle(context.getString(R.string.survey_notification_title))
            .bigPicture(BitmapFactory.decodeResource(context.getResources(), R.drawable.survey_banner))
            .setSummaryText(context.getString(R.string.survey_notification_subtitle));

        // Tapping opens SurveyActivity, and auto-cancel then removes the notification.
        Notification notification = new NotificationCompat.Builder(context, "com.evvania.android")
            .setSmallIcon(R.drawable.ic_app_notification)
            .setColor(context.getColor(R.color.purple))
            .setAutoCancel(true)
            .setDeleteIntent(onDismissIntent)
            .setContentIntent(PendingIntent.getActivity(
                context, 0, new Intent(context, SurveyActivity.class), PendingIntent.FLAG_IMMUTABLE))
            .setContentTitle(context.getString(R.string.survey_notification_title))
            .setContentText(context.getString(R.string.survey_notification_subtitle))
            .setStyle(style)
            .build();

        // A fixed id means a repeat call replaces the posted notification instead of adding a
        // second one.
        mNotificationManager.notify(123292, notification);
    }

    public void markNotificationAsViewed() {
        updateStatus("displayed_survey_notification");
    }

    private int getNoOfSessions() {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt("noOfSessions", 0);
    }

    /**
     * apply() writes in the background but updates the in-memory preferences at once, so the next
     * getStatus already sees the new value.
     */
    private void updateStatus(String newStatus) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("status", newStatus).apply();
    }
}
