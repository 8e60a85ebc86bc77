/*
 * Info-logs that sending events failed for lack of a network.
 */
package app.sendevent

import android.util.Log

internal class SendEventNoNetworkLogger private constructor() : () -> Unit {

    override fun invoke() {
        Log.i(
            "CordialSdkLog",
            "Failed to send the events because there is no network connection"
        )
    }

    /**
     * Stateless, so one shared instance serves every caller.
     */
    companion object {
        val instance: SendEventNoNetworkLogger = SendEventNoNetworkLogger()
    }
}
