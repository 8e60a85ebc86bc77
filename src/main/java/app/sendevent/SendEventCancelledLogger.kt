/*
 * Info-logs that a cache send for the given reason was skipped while another send is running.
 */
package app.sendevent

import android.util.Log
import com.cordial.feature.sendevent.model.EventCacheSendingReason

internal class SendEventCancelledLogger(
    private val reason: EventCacheSendingReason
) : () -> Unit {
    override fun invoke() {
        Log.i("CordialSdkLog", "Cancelled ${reason.reason}, events are already sending")
    }
}
