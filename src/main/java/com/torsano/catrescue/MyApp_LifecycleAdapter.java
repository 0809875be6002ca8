/*
 * Delivers MyApp's process lifecycle events: only ON_START is acted on, by calling
 * onMoveToForeground; the ON_ANY pass and every other event are ignored.
 */
package com.torsano.catrescue;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApp_LifecycleAdapter implements GeneratedAdapter {
  public final MyApp mReceiver;

  public MyApp_LifecycleAdapter(MyApp receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // No method here listens to every event, so the ON_ANY pass has nothing to do.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // Records the call and skips it when it was already made
      if (hasLogger && !logger.approveCall("onMoveToForeground", 1)) {
        return;
      }
      mReceiver.onMoveToForeground();
    }
  }
}
