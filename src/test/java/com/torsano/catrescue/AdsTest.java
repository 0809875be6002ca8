/*
 * Robolectric tests of the ad flow. The interstitial test drives AdHelper through MainActivity. It
 * waits for an interstitial to load and sets the counter so the next counted click is the fourth.
 * It then checks that the intent waits for the ad's dismissal, that a new ad loads, and that the
 * following click starts the intent at once. The app-open tests run one shared flow against both
 * application classes: MyApp by default and OpenAds through Config.
 */
package com.torsano.catrescue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import helpers.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static void idle() {
        // One simulated second on the main looper lets queued main-thread work run, which the ad
        // assertions depend on.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void interstitialShowsAtTheFourthClickThenStartsTheIntent() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        assertNotNull(AdHelper.interstitialAd);
        Intent intent = new Intent(main, PrivacyActivity.class);

        // Set to 3 so the click counted inside openActivityWithAd makes 4, a multiple of 4.
        AdHelper.clickCount = 3;
        main.openActivityWithAd(intent);
        assertNull(AdHelper.interstitialAd);
        // Nothing starts while the ad is up; idling then lets the ad close and the deferred intent
        // start.
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        assertEquals(intent, shadowOf(main).getNextStartedActivity());
        assertNotNull(AdHelper.interstitialAd);

        // The count is no longer a multiple of 4, so even with a new ad loaded the intent starts
        // at once.
        main.openActivityWithAd(intent);
        assertEquals(intent, shadowOf(main).getNextStartedActivity());
        controller.pause().stop().destroy();
    }

    /**
     * Brings the process to the foreground twice through the lifecycle library; the app-open ad
     * loaded at the first shows at the second, and its dismissal loads the next.
     */
    private static void appOpenFlow(Supplier<Boolean> showing, Supplier<AppOpenAd> ad) {
        // Without this provider the process lifecycle sends no foreground events for the ad
        // manager to react to.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.torsano.catrescue.lifecycle-process");
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class).setup();
        idle();
        AppOpenAd first = ad.get();
        assertNotNull(first);
        assertFalse(showing.get());

        // Stopping the only activity sends the process to the background; restart and resume bring
        // it back, which is when the kept ad must show.
        controller.pause().stop();
        idle();
        controller.restart().resume();
        assertTrue(showing.get());
        idle();
        assertFalse(showing.get());
        assertNotNull(ad.get());
        assertNotSame(first, ad.get());
        controller.pause().stop();
        idle();
    }

    @Test
    public void myAppShowsTheAppOpenAdOnReturnToForeground() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        appOpenFlow(() -> app.adManager.isShowingAd, () -> app.adManager.appOpenAd);
    }

    @Test
    @Config(application = OpenAds.class)
    public void openAdsShowsTheAppOpenAdOnReturnToForeground() {
        OpenAds app = (OpenAds) RuntimeEnvironment.getApplication();
        appOpenFlow(() -> app.adManager.isShowingAd, () -> app.adManager.appOpenAd);
    }
}
