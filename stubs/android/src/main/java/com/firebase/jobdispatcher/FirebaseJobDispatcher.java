// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.FirebaseJobDispatcher (not
// served by any registry): builds jobs and hands them to its driver.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        if (!driver.schedule(job)) {
            throw new IllegalStateException("Job " + job.tag + " is already pending");
        }
    }

    public void cancel(String tag) {
        driver.cancel(tag);
    }
}
