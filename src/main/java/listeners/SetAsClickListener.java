/*
 * Takes the crop view's current cropped bitmap and hands it to WallpaperManager on the main
 * thread, then shows one toast. The message starts as the success text and is replaced only when
 * setBitmap throws IOException.
 */
package listeners;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.Toast;

import com.torsano.catrescue.CropWallActivity;

import java.io.IOException;

/**
 * Sets the crop view's cropped image as the device wallpaper.
 */
public final class SetAsClickListener implements View.OnClickListener {
    public final CropWallActivity activity;

    public SetAsClickListener(CropWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String message = "Wallpaper set";
        try {
            WallpaperManager.getInstance(activity).setBitmap(activity.cropView.getCroppedImage());
        } catch (IOException e) {
            message = "Could not set the wallpaper";
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
