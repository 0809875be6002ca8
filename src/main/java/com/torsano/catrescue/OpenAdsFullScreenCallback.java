/*
 * Resets OpenAdsManager once its ad is dismissed or fails to show, logging each event and
 * preloading the next ad with the activity it was shown on; the stored callback is never called.
 */
package com.torsano.catrescue;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

 public final class OpenAdsFullScreenCallback extends FullScreenContentCallback  {
       public final OpenAds.OpenAdsManager manager;
        public final OpenAds.OpenAdsCallback callback;
        public final Activity activity;

        /**
         * The parameter type is the no-op class, so only NoOpOpenAdsCallback instances can be
         * passed, though the field holds any OpenAdsCallback.
         */
        public OpenAdsFullScreenCallback(OpenAds.OpenAdsManager manager, NoOpOpenAdsCallback callback, Activity activity) {
            this.manager = manager;
            this.callback = callback;
            this.activity = activity;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Dropping the used ad makes isAdAvailable false, so loadAd below sends a new request.
            this.manager.appOpenAd = null;
            this.manager.isShowingAd = false;
            Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
            this.manager.loadAd(activity);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            this.manager.appOpenAd = null;
            this.manager.isShowingAd = false;
            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
            this.manager.loadAd(activity);
        }
    }
