// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.Trigger (not served by any
// registry): when a job may run, as a window in seconds from scheduling. The stand-in driver runs
// it at the window's start.
package com.firebase.jobdispatcher;

public final class Trigger {
    final int windowStart;

    private Trigger(int windowStart) {
        this.windowStart = windowStart;
    }

    public static Trigger executionWindow(int windowStart, int windowEnd) {
        return new Trigger(windowStart);
    }
}
