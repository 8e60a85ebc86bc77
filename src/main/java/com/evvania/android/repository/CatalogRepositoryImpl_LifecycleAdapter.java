/*
 * Relays lifecycle events to a CatalogRepositoryImpl: only ON_STOP is acted on, by calling the
 * receiver's onStop, and the onAny pass and all other events return without a call.
 */
package com.evvania.android.repository;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CatalogRepositoryImpl_LifecycleAdapter implements GeneratedAdapter {
  final CatalogRepositoryImpl mReceiver;

  CatalogRepositoryImpl_LifecycleAdapter(CatalogRepositoryImpl receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // A non-null logger may refuse the call when onStop has already been invoked for this event,
      // so it does not run twice.
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        mReceiver.onStop();
      }
      return;
    }
  }
}
