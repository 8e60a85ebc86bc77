package com.cordial.storage.db.dao

import com.cordial.api.CordialApiConfiguration
import com.cordial.storage.db.CordialDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

/**
 * Runs each database call on the SDK's one database thread, in the order they were asked for.
 * dataBase is null until the SDK is initialized.
 */
abstract class BaseDBHelper {
    internal val dataBase: CordialDB?
        get() = CordialApiConfiguration.getInstance().injection?.dataBase

    protected fun doAsyncDbCall(call: suspend () -> Unit) {
        scope.launch { call() }
    }

    private companion object {
        val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    }
}
