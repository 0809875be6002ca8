/*
 * Application that tries to show an app open ad each time the process returns to the foreground.
 * Activity start callbacks keep currentActivity at the last started screen. The process-level
 * ON_START hands that activity to AppOpenAdManager, which shows a loaded ad under four hours old
 * or else starts loading one. The manager's public fields hold the state that its load callback
 * and AppOpenFullScreenCallback update.
 */
package com.torsano.catrescue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.onesignal.OneSignal;

import java.util.Date;

public class MyApp extends Application implements
        Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAdManager adManager;

    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();

        // Installs a VM policy whose only check is file-URI exposure, replacing the process
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            builder.detectFileUriExposure();
            StrictMode.setVmPolicy(builder.build());
        }
        OneSignal.Q();
        OneSignal.initWithContext(this);
        OneSignal.setAppId("ONESIGNAL_APP_ID"); // OneSignal App ID

        this.registerActivityLifecycleCallbacks(this);

        MobileAds.initialize(this, new AdInitListener());

        // ON_START reaches this observer only once an activity starts, after this method returns,
        // so adManager is set below in time.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Uses the activity last recorded by onActivityStarted; the no-op listener means nothing
        // follows the ad.
        AppOpenAdManager.showAdIfAvailable(adManager, currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is on screen, newly started activities are not recorded, so currentActivity
        // keeps the screen the ad was shown over.
        if (!AppOpenAdManager.isAdShowing(adManager)) {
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

    /**
     * Called when a shown ad is dismissed or fails to show, or at once when no ad is available.
     */
    public interface OnAdClosedListener {
        void onAdFinished();
    }

    /**
     * Holds a single preloaded app open ad; every field is public and is also written by
     * AppOpenFullScreenCallback.
     */
    public static final class AppOpenAdManager {

        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowingAd = false;
        public long loadTime = 0;

        public void loadAd(Context context) {
            // Skips a second request while one is in flight, and keeps a fresh unused ad instead
            // of replacing it.
            if (isLoading || isAdAvailable()) {
                return;
            }
            isLoading = true;
            AppOpenAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoading = false;
                    loadTime = (new Date()).getTime();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // appOpenAd is left as it was; the next showAd call retries the load.
                    isLoading = false;
                }
            });
        }

        public boolean isAdAvailable() {

            // 4 * 60 * 60 * 1000 = 14,400,000 ms, four hours: an ad loaded 3 h 59 min ago counts,
            // one loaded exactly 4 h ago does not, and a null ad never counts.
            return appOpenAd != null && (new Date().getTime() - loadTime) < 4 * 60 * 60 * 1000;
        }

        public void showAd(Activity activity, OnAdClosedListener callback) {
            // A show already in progress returns without calling the callback.
            if (isShowingAd) {
                return;
            }
            if (!isAdAvailable()) {
                // The caller is released first, then a load starts so a later foreground event can
                // show an ad.
                callback.onAdFinished();
                loadAd(activity);
                return;
            }
            appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(activity, this, callback));
            // Set before show so an activity starting during the ad is not taken as
            // currentActivity.
            isShowingAd = true;
            appOpenAd.show(activity);
        }

        public static void showAdIfAvailable(AppOpenAdManager manager, Activity activity) {
            manager.showAd(activity, new NoOpAdClosedListener());
        }

        public static boolean isAdShowing(AppOpenAdManager manager) {
            return manager.isShowingAd;
        }
    }
}
