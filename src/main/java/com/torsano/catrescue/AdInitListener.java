/*
 * Receives the result of Mobile Ads SDK initialization and ignores it; the status is never
 * inspected.
 */
package com.torsano.catrescue;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
