/*
 * Launches SplashActivity with a night mode stored in preferences and checks that it sets
 * AppCompat's default night mode. It then steps the main looper until the splash starts another
 * activity, and checks that MainActivity opens no sooner than 2 s after launch, that the logo and
 * decor were shown, and that the splash finishes.
 */
package com.torsano.catrescue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import helpers.PrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void appliesStoredNightModeAndOpensMainAfterTwoSeconds() {
        PrefsHolder.prefs = null;
        // commit() writes synchronously, so the value is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("wall_data", Context.MODE_PRIVATE)
                .edit().putInt("night_mode", 2).commit();
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Animation frames move the clock unevenly, so the time is read when the intent appears.
        Intent next;
        // Stops after 5 s of the looper's clock; if no intent came, next stays null and the test
        // fails below.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null && SystemClock.uptimeMillis() < start + 5000) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(SystemClock.uptimeMillis() >= start + 2000);
        // The logo and both decors were shown before the splash left.
        assertEquals(View.VISIBLE, splash.iconView.getVisibility());
        assertEquals(View.VISIBLE, splash.bottomDecor.getVisibility());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
