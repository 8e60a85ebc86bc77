package com.evvania.android.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards ON_START and ON_STOP to EvvaNia and ignores every other event.
 */
public class EvvaNia_LifecycleAdapter implements GeneratedAdapter {
  final EvvaNia mReceiver;

  EvvaNia_LifecycleAdapter(EvvaNia receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // EvvaNia has no ON_ANY handler, so calls flagged onAny do nothing.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // When a logger is given, the handler runs only if the logger approves, which keeps it from
      // running twice for one event.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        mReceiver.onStop();
      }
      return;
    }
  }
}
