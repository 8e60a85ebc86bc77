/*
 * Schedules and runs a one-off background job that posts the survey notification. An instance
 * built with a dispatcher calls start() to queue the job under a fixed tag, or cancel() to drop
 * it. The job system later creates the service through the no-argument constructor and calls
 * onStartJob, which builds and posts the notification. Tapping the notification opens the survey
 * screen, and dismissing it sends a broadcast to the survey receiver.
 */
package com.evvania.android.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evvania.android.R;
import com.evvania.android.receiver.SurveyNotificationReceiver;
import com.evvania.android.ui.survey.experience.SurveyActivity;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

public class SurveyNotificationService extends JobService {

    /**
     * Set only by the one-argument constructor. start() and cancel() need it, so they must be
     * called on an instance built with a dispatcher.
     */
    private FirebaseJobDispatcher jobDispatcher;

    /**
     * The job system uses this when it runs the job, and the dispatcher stays unset.
     */
    public SurveyNotificationService() { }

    public SurveyNotificationService(final FirebaseJobDispatcher jobDispatcher) {
        this.jobDispatcher = jobDispatcher;
    }

    public void start() {
        Job.Builder myJob = jobDispatcher.newJobBuilder();
        myJob.setService(SurveyNotificationService.class);
        myJob.setTag("survey_notification_tag");
        myJob.setRecurring(false); // One time only
        myJob.setLifetime(Lifetime.UNTIL_NEXT_BOOT); // No need to survive device reboots
        myJob.setTrigger(Trigger.executionWindow(0,10)); // Wait +0, +10s
        // Scheduling again with the same tag replaces a pending job instead of adding a second
        // one.
        myJob.setReplaceCurrent(true);
        myJob.setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL); // Retry if fails
        Job job = myJob.build();
        // mustSchedule throws when scheduling fails, instead of returning a result code.
        jobDispatcher.mustSchedule(job);
    }

    public void cancel() {
        // Uses the same tag as start(), so it drops whichever job start() last queued.
        jobDispatcher.cancel("survey_notification_tag");
    }

    @Override
    public boolean onStartJob(JobParameters job) {
        displayNotification();
        // The notification is posted synchronously, so false reports that no work is still running
        // and the job is done.
        return false;
    }

    private void displayNotification() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channel is required on Android O and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the channel id given to the builder below. Creating a channel
            // whose id already exists does not add a second channel.
            NotificationChannel channel = new NotificationChannel("com.evvania.android", "Adore Me Survey", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }

        PendingIntent pendingDeleteIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, SurveyNotificationReceiver.class), 0);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "com.evvania.android");
        mBuilder.setSmallIcon(R.drawable.ic_app_notification);
        mBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        mBuilder.setAutoCancel(true);
        mBuilder.setDeleteIntent(pendingDeleteIntent); // Broadcast sent when the notification is dismissed
        mBuilder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, SurveyActivity.class), 0));
        mBuilder.setContentTitle(getString(R.string.survey_notification_title));
        mBuilder.setContentText(getString(R.string.survey_notification_subtitle));

        // expanded style with the survey banner
        NotificationCompat.BigPictureStyle contentStyle = new NotificationCompat.BigPictureStyle();
        contentStyle.setBigContentTitle(getString(R.string.survey_notification_title));
        contentStyle.bigPicture(BitmapFactory.decodeResource(getResources(), R.drawable.survey_banner));
        contentStyle.setSummaryText(getApplicationContext().getString(R.string.survey_notification_subtitle));

        mBuilder.setStyle(contentStyle);
        // With a fixed id, posting again replaces the survey notification already shown instead of
        // stacking a new one.
        notificationManager.notify(123292, mBuilder.build());
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Returning false means the job is not rescheduled if the system stops it early.
        return false;
    }
}
