// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.GooglePlayDriver (not served
// by any registry). Instead of Google Play's scheduler it keeps pending jobs on the main looper:
// at the start of a job's window it starts the job's service with the job's tag. Jobs are shared
// by every driver, so one built later can cancel them.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class GooglePlayDriver {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Returns false when a job with that tag is pending and may not be replaced. */
    boolean schedule(final Job job) {
        final String token = job.tag.intern();
        if (HANDLER.hasMessages(0, token)) {
            if (!job.replaceCurrent) {
                return false;
            }
            HANDLER.removeCallbacksAndMessages(token);
        }
        Runnable start = () -> context.startService(new Intent(context, job.service).putExtra(JobService.EXTRA_TAG, job.tag));
        HANDLER.postAtTime(start, token, SystemClock.uptimeMillis() + job.trigger.windowStart * 1000L);
        return true;
    }

    void cancel(String tag) {
        HANDLER.removeCallbacksAndMessages(tag.intern());
    }
}
