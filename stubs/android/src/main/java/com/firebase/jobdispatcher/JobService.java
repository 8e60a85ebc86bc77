// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.JobService (not served by any
// registry): a Service that GooglePlayDriver starts when a job is due; it runs onStartJob and
// stops itself when that says the work is done.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_TAG)) {
            boolean moreWork = onStartJob(new JobParameters(intent.getStringExtra(EXTRA_TAG)));
            if (!moreWork) {
                stopSelf(startId);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
