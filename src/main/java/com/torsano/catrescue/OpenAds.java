/*
 * Application variant of the app open ad flow that logs each step. It records the last started
 * activity and, on every process ON_START, asks OpenAdsManager to show its loaded ad over that
 * activity. When no fresh ad is ready, it only starts a load, so an ad can appear at a later
 * foreground. Loading, freshness and showing state live in the manager's public fields, which
 * OpenAdsFullScreenCallback resets when an ad ends.
 */
package com.torsano.catrescue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class OpenAds extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public static final int defaultValue = 0;
    public OpenAdsManager adManager;

    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();

        this.registerActivityLifecycleCallbacks(this);

        Log.d("MyApplication", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new AdInitListener());

        // Adding the observer replays only ON_CREATE here, since no activity has started yet;
        // onStart, which reads adManager, comes later.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new OpenAdsManager();
    }

    @Override
    public void onStart(LifecycleOwner owner) {

        // This is the process-wide ON_START from ProcessLifecycleOwner, not an activity's;
        // currentActivity is the one onActivityStarted last recorded.
        OpenAdsManager.showAdIfAvailable(adManager, currentActivity);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Not updated while an ad is showing, so currentActivity stays the activity the ad was
        // shown over.
        if (!OpenAdsManager.isAdShowing(adManager)) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface OpenAdsCallback {
    }

    /**
     * Keeps one preloaded app open ad; its public fields are shared with the load callback and
     * OpenAdsFullScreenCallback.
     */
    public static final class OpenAdsManager {
        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowingAd = false;
        public long loadTime = 0;

        public void loadAd(Context context) {
            // No new request is made while one is pending or while a fresh ad is waiting.
            if (this.isLoading || this.isAdAvailable()) {
                return;
            }
            this.isLoading = true;
            // Unlike MyApp's manager, this load passes no orientation argument.
            AppOpenAd.load(
                    context,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // appOpenAd is untouched, so a later showAdIfAvailable retries the
                            // load.
                            isLoading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        public boolean isAdAvailable() {

            // Fresh for under 4 * 60 * 60 * 1000 = 14,400,000 ms: 3 h 59 min after loading it
            // counts, at exactly 4 h it does not.
            return this.appOpenAd != null && (new Date().getTime() - this.loadTime) < 4 * 60 * 60 * 1000;
        }

        public static void showAdIfAvailable(OpenAdsManager om, Activity activity) {
            NoOpOpenAdsCallback callback = new NoOpOpenAdsCallback();
            // Checked first, so a second foreground event during an ad changes nothing.
            if (om.isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            if (!om.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // Nothing is shown this time; the load readies an ad for a later ON_START.
                om.loadAd(activity);
                return;
            }
            Log.d("AppOpenAdManager", "Will show ad.");

            om.appOpenAd.setFullScreenContentCallback(new OpenAdsFullScreenCallback(om, callback, activity));
            // Set before show so activities started during the ad do not replace currentActivity.
            om.isShowingAd = true;
            om.appOpenAd.show(activity);
        }

        public static boolean isAdShowing(OpenAdsManager om) {
            return om.isShowingAd;
        }
    }
}
