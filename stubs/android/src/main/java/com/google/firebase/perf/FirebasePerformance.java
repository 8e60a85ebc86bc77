// Stand-in for com.google.firebase.perf.FirebasePerformance (firebase-perf, not served by any
// registry): hands out traces. A plain stand-in: no performance data is sent anywhere.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
