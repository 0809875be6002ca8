/*
 * One static slot for the shared preferences; it is null until assigned.
 */
package helpers;

import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences ("wall_data"), opened by the first screen that needs it and
 * shared by the others.
 */
public final class PrefsHolder {
    public static SharedPreferences prefs;
}
