// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf, not served by any
// registry). A plain stand-in: a named trace whose start, stop and metrics go nowhere.
package com.google.firebase.perf.metrics;

public class Trace {
    private final String name;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
    }

    public void stop() {
    }

    public void putMetric(String metricName, long value) {
    }
}
