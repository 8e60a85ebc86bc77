/*
 * Logs at info level, tag CordialSdkLog, that the contact could not be set without a push token.
 */
package app.upsertcontact

import android.util.Log
import kotlin.Unit
import kotlin.jvm.functions.Function0

object UpsertContactNoPushTokenLog : Function0<Unit> {

    override fun invoke() {
        Log.i("CordialSdkLog", "Failed to set contact because the push token is absent")
    }
}
