/*
 * Runs Firebase Performance traces by name through one lazily built shared instance, keeping each
 * started trace in a map until stopTrace ends and removes it.
 */
package com.evvania.android.analytics.firebase

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Tracks Firebase Performance-related events.
 */
class PerformanceTracker private constructor() {

    private val traces = mutableMapOf<String, Trace>()

    companion object {
        val instance: PerformanceTracker by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE = PerformanceTracker()
    }

    fun startTrace(trace: PerformanceTrace) {
        val firebaseTrace = createTrace(trace).apply { start() }
        // A second start under the same name replaces the entry, leaving the earlier trace
        // unreachable.
        traces[firebaseTrace.name] = firebaseTrace
    }

    fun stopTrace(trace: PerformanceTrace) {
        // Names never started, or already stopped, return here silently.
        val firebaseTrace = traces[trace.name] ?: return
        firebaseTrace.stop()
        traces.remove(firebaseTrace.name)
    }

    private fun createTrace(trace: PerformanceTrace): Trace {
        return FirebasePerformance.getInstance().newTrace(trace.name).apply {
            trace.metrics.forEach { putMetric(it.name, it.value) }
        }
    }
}
