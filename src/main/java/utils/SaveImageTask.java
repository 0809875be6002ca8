/*
 * Compresses the bitmap as PNG into the app's external Pictures folder off the main thread, then
 * shows a toast with the outcome. The file name is the last path segment of the entry, so
 * Tabby/tabby1.png becomes tabby1.png, and saving the same wallpaper again overwrites the earlier
 * file.
 */
package utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the bitmap under the entry's file name in the app's Pictures folder, which the Download tab
 * lists.
 */
public final class SaveImageTask extends AsyncTask<Void, Void, Boolean> {
    public final Activity activity;
    public final Bitmap bitmap;
    public final String name;

    public SaveImageTask(Activity activity, Bitmap bitmap, String name) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.name = name;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Uri.parse(name).getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when it cannot encode, and that value picks the toast text;
            // the quality argument has no effect for PNG.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        Toast.makeText(activity, saved ? "Saved to Download" : "Could not save", Toast.LENGTH_SHORT).show();
    }
}
