// Stand-in for the crop library's view: shows an image, and crops it to a window that covers the
// whole image (there are no handles to move it).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

public final class CropImageView extends AppCompatImageView {
    private Bitmap bitmap;
    private Rect crop;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Decodes off the main thread; a Uri that cannot be opened or decoded leaves the view as it is.
    public void setImageUriAsync(Uri uri) {
        new Thread(() -> {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b != null) {
                    new Handler(Looper.getMainLooper()).post(() -> setImageBitmap(b));
                }
            } catch (Exception e) {
                // Not readable: keep what is shown.
            }
        }).start();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        if (bm != null) {
            // The window always spans the whole bitmap, so getCroppedImage returns an uncropped
            // copy; the real view lets the user resize the window.
            crop = new Rect(0, 0, bm.getWidth(), bm.getHeight());
        }
    }

    public Bitmap getCroppedImage() {
        return bitmap == null ? null
                : Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }
}
