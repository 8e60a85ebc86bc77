/*
 * Adapts the Firebase instance-id task to a plain callback, passing on the token only on success.
 */
package com.evvania.android.managers.notification

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

internal class TokenLoadListener(private val callback: (String) -> Unit) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        // Failed tasks and null results are dropped, so the callback never runs for them.
        if (task.isSuccessful) {
            task.result?.let { result ->
                callback(result.token)
            }
        }
    }
}
