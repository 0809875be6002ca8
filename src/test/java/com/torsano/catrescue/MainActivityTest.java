/*
 * Robolectric tests of MainActivity's tabs, sliding menu, menu links, night-mode switch, exit
 * popup and consent form. Each test resets the shared statics AdHelper.clickCount and
 * PrefsHolder.prefs and then gets a fresh activity, so no ad or preference state leaks between
 * tests; the activity is destroyed afterwards. Helpers click a view and return the next started
 * intent, read which drawable resource an ImageView was built from, and register fake handlers for
 * URIs.
 */
package com.torsano.catrescue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import helpers.AdHelper;
import helpers.PrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        AdHelper.clickCount = 0;
        // Cleared so that preference state from an earlier test's activity is not carried over.
        PrefsHolder.prefs = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
    }

    // A live MainActivity would follow later tests' night mode changes.
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int iconOf(ImageView view) {
        // The shadow records the resource id the drawable was created from, so icons are compared
        // by resource rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private int tabIcon(int position) {
        return iconOf((ImageView) main.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab));
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        idle();
        // Idling first lets the posted click work run; the result is null when the click started
        // nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private void installHandler(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        // While activity checking is on, a start succeeds only for intents with a registered
        // handler; this registers one for a VIEW of the given URI.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    private View content() {
        // Child 2 of the drawer layout is the view whose translationX the tests read: positive
        // while the menu is open, zero once it is closed.
        return main.drawerLayout.getChildAt(2);
    }

    @Test
    public void selectingATabMovesThePagerAndSwapsInThePressedIcon() {
        assertEquals(R.drawable.home_press, tabIcon(0));
        main.tabLayout.getTabAt(1).select();
        idle();
        assertEquals(1, main.pager.getCurrentItem());
        assertEquals(R.drawable.categories_press, tabIcon(1));
        assertEquals(R.drawable.home_unpress, tabIcon(0));
        main.tabLayout.getTabAt(2).select();
        idle();
        assertEquals(2, main.pager.getCurrentItem());
        assertEquals(R.drawable.download_press, tabIcon(2));
    }

    @Test
    public void menuOpensAndEachPageItemMovesThePagerAndCloses() {
        int[] items = {R.id.d_download, R.id.d_category, R.id.d_home};
        int[] pressed = {R.drawable.d_download_press, R.drawable.d_categories_press, R.drawable.d_home_press};
        for (int i = 0; i < items.length; i++) {
            click(R.id.drawerIV);
            assertTrue(content().getTranslationX() > 0);
            click(items[i]);
            // The items run download, category, home, so the page indexes 2, 1, 0 equal 2 - i.
            assertEquals(2 - i, main.pager.getCurrentItem());
            assertEquals(pressed[i], iconOf((ImageView) main.findViewById(items[i])));
            assertEquals(0f, content().getTranslationX(), 0.01f);
        }
        // The loop ends with home selected, so the category icon is back to its unpressed
        // drawable.
        assertEquals(R.drawable.d_categories, iconOf(main.categoryIcon));
    }

    @Test
    public void menuItemsShareRatePrivacyAndMore() {
        Intent share = click(R.id.d_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.torsano.catrescue"));

        // No store app: the web link opens instead.
        shadowOf(main.getApplication()).checkActivities(true);
        installHandler("https://play.google.com/store/apps/details?id=com.torsano.catrescue");
        assertEquals("https", click(R.id.d_rate).getScheme());
        // Once a market handler exists, rate prefers the store scheme over the web link.
        installHandler("market://details?id=com.torsano.catrescue");
        assertEquals("market", click(R.id.d_rate).getScheme());

        assertEquals(PrivacyActivity.class.getName(), click(R.id.d_privacy).getComponent().getClassName());
        // Checking is turned off again so the more link starts without a registered handler.
        shadowOf(main.getApplication()).checkActivities(false);
        assertTrue(click(R.id.d_more).getDataString().contains("store/apps/developer"));
        assertEquals(0f, content().getTranslationX(), 0.01f);
    }

    @Test
    public void nightModeSwitchStoresAndAppliesTheMode() {
        main.modeSwitch.setChecked(true);
        // Read back through the same static prefs object that the listener wrote to.
        assertEquals(2, PrefsHolder.prefs.getInt("night_mode", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        main.modeSwitch.setChecked(false);
        assertEquals(1, PrefsHolder.prefs.getInt("night_mode", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void backShowsExitPopupWhereNoStaysAndYesLeaves() {
        main.onBackPressed();
        // The latest dialog is the exit popup that the back press just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.noBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yesBtn).performClick();
        // Yes closes the popup and leaves, which shows as the activity finishing.
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void availableConsentFormIsLoadedAndKept() {
        // The idle in setUp gave the consent flow time to load the form and store it on the
        // activity.
        assertNotNull(main.consentForm);
    }
}
