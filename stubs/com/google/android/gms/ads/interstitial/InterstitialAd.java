// Stand-in for the ads SDK's interstitial ad: loading always succeeds, and show() reports the ad
// shown, then dismissed, without drawing anything.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd {
    private FullScreenContentCallback callback;

    // Answers later on the main looper, as a real load would.
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback c = callback;
        if (c != null) {
            c.onAdShowedFullScreenContent();
            // Dismissed on the next main-looper pass; a real interstitial waits for the user to
            // close it.
            new Handler(Looper.getMainLooper()).post(c::onAdDismissedFullScreenContent);
        }
    }
}
