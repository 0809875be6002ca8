/*
 * Ad-closed callback for MyApp's ad manager whose body does nothing.
 */
package com.torsano.catrescue;

public final class ConsentDismissListener implements MyApp.OnAdClosedListener {
    @Override
    public final void onAdFinished() {
    }
}
