/*
 * Robolectric tests of the wallpaper screens: opening a category's list from the main tabs;
 * saving, sharing, deleting and setting an image from the pager preview; and the permission
 * requests sent when media access is missing. Static state (ad click count, preference holder,
 * Glide) is reset before each test because it outlives a single test. Helpers launch activities,
 * build a one-image preview intent from a prefix and an entry, wait on the main looper for
 * background work, and collect the intents a click started. The tests launch those intents
 * themselves, since Robolectric only records them.
 */
package com.torsano.catrescue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adapters.CategoryAdapter;
import adapters.WallAdapter;
import fragments.DownloadFragment;
import helpers.AdHelper;
import helpers.PrefsHolder;
import utils.WallpaperUtils;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {
    /**
     * Asset prefix that goes with a bare file name; images already on disk are passed with an
     * empty prefix and an absolute path instead.
     */
    private static final String KITTENS = "file:///android_asset/categories/Kittens/";
    private Application app;
    private File saved;

    @Before
    public void setUp() {
        // Reset because the back-button test raises it to 3.
        AdHelper.clickCount = 0;
        PrefsHolder.prefs = null;
        // Drops the Glide singleton so each test builds one for its own application.
        Glide.tearDown();
        app = RuntimeEnvironment.getApplication();
        // Where the download test expects kitten2.png to be written, in the app's external
        // Pictures folder; the share and delete test copies the asset there itself.
        saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "kitten2.png");
    }

    // Glide and AsyncTask answer after background work.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall-clock time: background threads run in real time, so each round
        // sleeps 20 ms and then moves the looper 20 ms to run what they posted.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Checked after the condition, so a condition met at the deadline still passes.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private PagerPreviewActivity preview(String prefix, String entry) {
        Intent intent = new Intent(app, PagerPreviewActivity.class)
                .putStringArrayListExtra("wallpapers", new ArrayList<>(Arrays.asList(entry)))
                .putExtra("prefix", prefix);
        return start(PagerPreviewActivity.class, intent);
    }

    private static View item(RecyclerView list, int position) throws InterruptedException {
        // Rows exist only once the adapter has data and the list has laid out, so this waits for
        // the holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // Every intent the click started, in order.
    private static List<Intent> click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted, so starts made from posted work are caught too.
        shadowOf(getMainLooper()).idle();
        LinkedList<Intent> started = new LinkedList<>();
        // Intents come back newest first, so adding each at the front restores start order; an
        // intent from before the click that was never read is included as well.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.addFirst(intent);
        }
        return started;
    }

    @Test
    public void categoryOpensItsListAfterTheLoader() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView categories = (RecyclerView) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pagerdiet + ":1").getView();
        assertArrayEquals(new String[]{"Kittens", "Siamese", "Tabby"}, ((CategoryAdapter) categories.getAdapter()).folders);
        item(categories, 2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("Tabby", intent.getStringExtra("folder"));

        // The intent was only recorded, so the list screen is launched with it here.
        CatListActivity list = start(CatListActivity.class, intent);
        waitFor(() -> list.loaderLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.wallList.getVisibility());
        WallAdapter adapter = (WallAdapter) list.wallList.getAdapter();
        ArrayList<String> files = new ArrayList<>(adapter.entries);
        // Sorted because the adapter's order is not part of the check.
        Collections.sort(files);
        assertEquals(Arrays.asList("tabby1.png", "tabby2.png", "tabby3.png"), files);
        item(list.wallList, 0).performClick();
        assertEquals("file:///android_asset/categories/Tabby/", shadowOf(list).getNextStartedActivity().getStringExtra("prefix"));

        // The 4th counted back shows the interstitial and stays; the next one leaves.
        AdHelper.clickCount = 3;
        click(list, R.id.backIV);
        // click idles the looper, so work posted by the back press has run before these checks.
        assertFalse(list.isFinishing());
        click(list, R.id.backIV);
        assertTrue(list.isFinishing());
    }

    @Test
    public void downloadSavesTheImageAndTheDownloadTabListsIt() throws Exception {
        shadowOf(app).grantPermissions(WallpaperUtils.mediaPermissions);
        PagerPreviewActivity preview = preview(KITTENS, "kitten2.png");
        // On API 33+ the media permission alone lets it save, with no storage request.
        assertEquals(Collections.emptyList(), click(preview, R.id.downloadIV));
        // The click above started no intent at all, not even a permission request, which
        // Robolectric would record as one; the save then runs in the background until this toast.
        waitFor(() -> "Saved to Download".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);

        MainActivity main = start(MainActivity.class, null);
        main.tabLayout.getTabAt(2).select();
        DownloadFragment download = (DownloadFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pagerdiet + ":2");
        item(download.list, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A saved file comes back as an absolute path with an empty prefix, the same shape the
        // next test builds by hand.
        assertEquals(Arrays.asList(saved.getAbsolutePath()), intent.getStringArrayListExtra("wallpapers"));
        assertEquals("", intent.getStringExtra("prefix"));
    }

    @Test
    public void savedImageSharesItsUriAndYesDeletesIt() throws Exception {
        shadowOf(app).grantPermissions(WallpaperUtils.mediaPermissions);
        // Puts a real file at the download path so the preview opens a saved image.
        Files.copy(app.getAssets().open("categories/Kittens/kitten2.png"), saved.toPath());
        PagerPreviewActivity preview = preview("", saved.getAbsolutePath());

        List<Intent> started = click(preview, R.id.shareIV);
        assertEquals(1, started.size());
        Intent share = started.get(0);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));

        click(preview, R.id.deleteIV);
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        assertFalse(saved.exists());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void setAsOpensTheCropScreenWhichSetsTheWallpaper() throws Exception {
        shadowOf(app).grantPermissions(WallpaperUtils.mediaPermissions);
        List<Intent> started = click(preview(KITTENS, "kitten1.png"), R.id.setAsIV);
        assertEquals(1, started.size());
        Intent intent = started.get(0);
        CropWallActivity crop = start(CropWallActivity.class, intent);
        // The crop view decodes the image off the main thread, so this waits until a bitmap is
        // set.
        waitFor(() -> crop.cropView.getCroppedImage() != null);
        click(crop, R.id.setAsIV);
        // Robolectric's wallpaper manager keeps the bitmap set for the system screen.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void withoutPermissionButtonsAskForThem() {
        // A fresh screen a button, so that no request is pending.
        for (int id : new int[]{R.id.downloadIV, R.id.shareIV, R.id.setAsIV}) {
            List<Intent> started = click(preview(KITTENS, "kitten1.png"), id);
            // The first intent is the permission request, naming exactly the media permissions.
            assertArrayEquals(WallpaperUtils.mediaPermissions, started.get(0).getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
            // Nothing but permission requests was started.
            for (Intent intent : started) {
                assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, intent.getAction());
            }
        }
    }
}
