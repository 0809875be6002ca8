// Stand-in for the ads SDK entry point: there is no network, so initialization completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once on the calling thread; the real SDK reports completion later.
        listener.onInitializationComplete(new InitializationStatus());
    }

    // The app only logs it.
    public static String getVersion() {
        return "0.0.0";
    }
}
