/*
 * Static helpers with no shared state. listFolder reads the category and file names under
 * assets/categories. The screen-size getters read display metrics from either the activity's
 * resources or the system resources. needsPermissions reports whether any permission in a group is
 * missing, and setAsWallpaper hands an entry and its prefix to CropWallActivity.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.torsano.catrescue.CropWallActivity;

import java.io.IOException;
import java.util.LinkedHashSet;

/**
 * Wallpaper data in assets/categories, screen sizes for the window flags, permissions, set-as.
 */
public final class WallpaperUtils {
    /**
     * Two groups for needsPermissions: the media-images permission alone, or the read and write
     * storage pair.
     */
    public static final String[] mediaPermissions = {Manifest.permission.READ_MEDIA_IMAGES};
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * File names in assets/categories/folder; an empty folder gives the category names.
     */
    public static String[] listFolder(Context context, String folder) {
        // Robolectric also lists nested files ("Tabby/tabby1.png"): keep each first segment once.
        LinkedHashSet<String> names = new LinkedHashSet<>();
        try {
            for (String name : context.getAssets().list(folder.isEmpty() ? "categories" : "categories/" + folder)) {
                // Splitting on the slash keeps the first segment, so Tabby/tabby1.png and
                // Tabby/tabby2.png both add Tabby, and the set keeps it once, in the order first
                // seen.
                names.add(name.split("/")[0]);
            }
            return names.toArray(new String[0]);
        } catch (IOException e) {
            // A failed listing gives an empty array, so callers loop zero times instead of
            // handling the exception.
            return new String[0];
        }
    }

    public static int screenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        // Read from the system Resources rather than an activity's, so no context is needed.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    // The screen's width: a height above it means a taller-than-wide screen.
    public static int getThreshold() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static boolean needsPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // Returns at the first permission not granted; an empty array gives false.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static void setAsWallpaper(Activity activity, String prefix, String entry) {
        Intent intent = new Intent(activity, CropWallActivity.class);
        // The entry and its prefix go to CropWallActivity as separate extras, image_url and
        // prefixPath.
        intent.putExtra("image_url", entry);
        intent.putExtra("prefixPath", prefix);
        activity.startActivity(intent);
    }
}
