/*
 * Handles an app open ad leaving the screen, whether it was dismissed or failed to show. In both
 * cases it resets the manager's shared ad state, tells the caller the ad is over, and preloads the
 * next ad with the activity the ad was shown on.
 */
package com.torsano.catrescue;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

   public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
        public final MyApp.AppOpenAdManager manager;
        public final MyApp.OnAdClosedListener callback;
        public final Activity activity;

        public AppOpenFullScreenCallback(Activity act, MyApp.AppOpenAdManager manager, MyApp.OnAdClosedListener callback) {
            this.manager = manager;
            this.callback = callback;
            this.activity = act;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Clearing appOpenAd first makes isAdAvailable false, so the loadAd call below
            // actually sends a new request.
            manager.appOpenAd = null;
            manager.isShowingAd = false;
            callback.onAdFinished();
            manager.loadAd(activity);
        }

        @Override
        public void onAdShowedFullScreenContent() {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            manager.appOpenAd = null;
            manager.isShowingAd = false;
            callback.onAdFinished();
            manager.loadAd(activity);
        }
    }
