/*
 * Registers OLJobCreator on the JobManager created for the context, then returns the library's
 * shared JobManager instance.
 */
package com.pribelix.android.sdk.dagger;

import android.content.Context;

import com.evernote.android.job.JobManager;
import com.pribelix.android.sdk.internal.jobs.OLJobCreator;

public abstract class JobModule {
    static JobManager provideJobManager(Context context) {
        JobManager.create(context).addJobCreator(new OLJobCreator());
        return JobManager.instance();
    }
}
