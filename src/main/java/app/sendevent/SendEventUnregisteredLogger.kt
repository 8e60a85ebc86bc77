/*
 * Info-logs that sending failed because the contact is unregistered.
 */
package app.sendevent

import android.util.Log

internal class SendEventUnregisteredLogger private constructor() : () -> Unit {

    override fun invoke() {
        Log.i("CordialSdkLog", "Failed to send events because the contact is not registered")
    }

    /**
     * The private constructor makes this the only instance.
     */
    companion object {
        val instance: SendEventUnregisteredLogger = SendEventUnregisteredLogger()
    }
}
