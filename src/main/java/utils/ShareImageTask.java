/*
 * Writes the bitmap as PNG to a fixed share.png in the external cache folder in the background,
 * then on the main thread passes its absolute path to ShareUtils.shareFile. Because the name is
 * fixed, each share overwrites the previous file; a write failure is rethrown as an unchecked
 * exception.
 */
package utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the bitmap to a cache file other apps can read, then shares that file.
 */
public final class ShareImageTask extends AsyncTask<Void, Void, String> {
    public final Activity activity;
    public final Bitmap bitmap;

    public ShareImageTask(Activity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected String doInBackground(Void... params) {
        File file = new File(activity.getExternalCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }

    @Override
    protected void onPostExecute(String path) {
        ShareUtils.shareFile(activity, path);
    }
}
