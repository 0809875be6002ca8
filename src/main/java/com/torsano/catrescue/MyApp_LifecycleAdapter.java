package com.torsano.catrescue;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import support.MethodCallTracker;

import java.util.Map;

/**
 * Forwards lifecycle events to MyApp; only ON_START is handled.
 */
public class MyApp_LifecycleAdapter implements GeneratedAdapter {
  public final MyApp mReceiver;

  public MyApp_LifecycleAdapter(MyApp receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void a(Lifecycle.Event event, boolean onAny, MethodCallTracker logger) {
    boolean hasLogger = logger != null;
    // Ignored because MyApp has no handler for any-event calls.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Records the call and skips it when it was already made
        Map calledMethods = (Map) logger.calledMethods;
        Integer previous = (Integer) calledMethods.get("onMoveToForeground");
        int mask = previous != null ? previous : 0;
        // Bit 1 marks onMoveToForeground. OR keeps other bits. Example: mask 0 stores 1 and calls;
        // mask 1 returns.
        boolean alreadyCalled = (mask & 1) != 0;
        calledMethods.put("onMoveToForeground", mask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      mReceiver.onMoveToForeground();
    }
  }
}
