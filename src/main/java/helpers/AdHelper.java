/*
 * Keeps the app-wide ad state in two static fields: a click counter and at most one loaded
 * interstitial. loadBanner adds a new AdView to a container and requests an ad; loadInterstitial
 * fetches an interstitial into the shared field and clears it on failure. Callers add one to
 * clickCount and then call showInterstitial, which either shows the kept ad and defers the intent
 * until it is dismissed, or starts the intent directly.
 */
package helpers;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Banner and interstitial ads for every screen. clickCount is shared by the clicks and back
 * presses of all screens.
 */
public final class AdHelper {
    public static final String BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Never reset in this class; every counted tap adds one before showInterstitial reads it, so
     * counts 4, 8 and 12 are the ones that can show an ad.
     */
    public static int clickCount = 0;
    // The one loaded interstitial, kept across screens until it is shown.
    public static InterstitialAd interstitialAd;

    public static void loadBanner(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(BANNER_ID);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadInterstitial(Activity activity) {
        InterstitialAd.load(activity, INTERSTITIAL_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Every 4th counted click shows the kept interstitial, and the intent starts once it is
     * dismissed. Otherwise the intent starts at once. A null intent starts nothing.
     */
    public static void showInterstitial(final Activity activity, final Intent intent) {
        // Both conditions must hold: at count 8 with no ad loaded the intent starts at once and
        // the next chance is 12; at count 5 with an ad loaded it also starts at once.
        if (interstitialAd != null && clickCount % 4 == 0) {
            InterstitialAd ad = interstitialAd;
            // Cleared before showing so a tap during the ad cannot show it again; the dismissal
            // callback loads the next one.
            interstitialAd = null;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                    loadInterstitial(activity);
                }
            });
            ad.show(activity);
        } else if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
