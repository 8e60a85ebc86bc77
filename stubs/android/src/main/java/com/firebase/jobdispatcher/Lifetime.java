// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.Lifetime (not served by any
// registry). Jobs of this stand-in live in memory, so they never outlive the process.
package com.firebase.jobdispatcher;

public final class Lifetime {
    public static final int UNTIL_NEXT_BOOT = 1;

    private Lifetime() {
    }
}
