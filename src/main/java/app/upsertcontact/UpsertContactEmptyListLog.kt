/*
 * Logs at info level, under the CordialSdkLog tag, that an empty request list cannot be sent.
 */
package app.upsertcontact

import android.util.Log
import kotlin.Unit
import kotlin.jvm.functions.Function0

object UpsertContactEmptyListLog : Function0<Unit> {

    override fun invoke() {
        Log.i("CordialSdkLog", "Cannot send an empty list of set contact requests")
    }
}
