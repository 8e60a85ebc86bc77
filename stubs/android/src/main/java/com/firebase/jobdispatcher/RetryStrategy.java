// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.RetryStrategy (not served by
// any registry): how a job that asks to be rescheduled is retried.
package com.firebase.jobdispatcher;

public final class RetryStrategy {
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy();

    private RetryStrategy() {
    }
}
