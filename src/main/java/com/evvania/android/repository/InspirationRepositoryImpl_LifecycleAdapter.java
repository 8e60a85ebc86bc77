/*
 * Delivers lifecycle events to an InspirationRepositoryImpl, calling its onStop only for ON_STOP
 * so the feed cache is emptied. All other events are ignored.
 */
package com.evvania.android.repository;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class InspirationRepositoryImpl_LifecycleAdapter implements GeneratedAdapter {

    final InspirationRepositoryImpl mReceiver;

    InspirationRepositoryImpl_LifecycleAdapter(InspirationRepositoryImpl receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The any-event pass is skipped because the receiver handles only ON_STOP.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // A present logger must approve the call first. Without one, onStop always runs.
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                mReceiver.onStop();
            }
        }
    }
}
