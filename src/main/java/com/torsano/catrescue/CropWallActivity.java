/*
 * Shows one wallpaper in a crop view, with buttons to set it as wallpaper and to go back. onCreate
 * picks a window mode by screen shape, reads the image name and an optional path prefix from the
 * intent, and loads the image twice: once as a URI straight into the crop view, then as a Glide
 * bitmap that replaces it when ready. The banner and interstitial are set up as on the other
 * screens, and back presses share AdHelper's click counter.
 */
package com.torsano.catrescue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.MobileAds;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import helpers.AdHelper;
import listeners.BackClickListener;
import listeners.SetAsClickListener;
import target.ImageTarget;
import utils.WallpaperUtils;

public class CropWallActivity extends AppCompatActivity {
    /**
     * imageUrl is the image name or full URI from "image_url"; prefixPath is the "prefixPath"
     * extra, where an empty string means imageUrl is already complete.
     */
    public String imageUrl, prefixPath;
    public CropImageView cropView;
    public final static int NO_FLAGS=0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_wall_activity);

        // for status bar

        if (WallpaperUtils.screenWidth(this) > WallpaperUtils.screenHeight()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        // receiving data

        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("image_url");

        // Must not be null: the branch below calls equals on it, so the launching intent has to
        // pass at least an empty string.
        prefixPath = intent.getStringExtra("prefixPath");

        // init

        cropView = (CropImageView) findViewById(R.id.CropImageView);

        // Shows the image from the URI at once; the Glide load below later replaces it with a
        // decoded bitmap.
        cropView.setImageUriAsync(Uri.parse(imageUrl));

        // loads the image as a bitmap into the crop view
        RequestBuilder<Bitmap> request;
        ImageTarget<Bitmap> target;
        if(prefixPath.equals("")) {
            request = Glide.with(this).asBitmap().load(imageUrl);
            target = new ImageTarget<Bitmap>() {
                @Override
                public final void onResourceReady(Bitmap bitmap) {
                    // Swaps the decoded bitmap into the crop view; the two branches' targets do
                    // the same thing and differ only in the request they follow.
                    cropView.setImageBitmap(bitmap);
                }
                @Override
                public final void onLoadCleared(Drawable drawable) {

                }
            };
        } else {
            request = Glide.with(this).asBitmap().load(Uri.parse(prefixPath+imageUrl));
            target = new ImageTarget<Bitmap>() {
                @Override
                public final void onResourceReady(Bitmap bitmap) {
                    cropView.setImageBitmap(bitmap);
                }
                @Override
                public final void onLoadCleared(Drawable drawable) {

                }
            };
        }
        // Starts the request; the chosen target receives the bitmap when decoding finishes.
        request.into(target);

        ImageView setAsButton = (ImageView) findViewById(R.id.setAsIV);
        // SetAsClickListener gets the activity itself, so it can reach cropView and the loaded
        // image through its public fields.
        setAsButton.setOnClickListener(new SetAsClickListener(this));

        ImageView back = (ImageView) findViewById(R.id.backIV);
        back.setOnClickListener(new BackClickListener(this));

        // Ads Code

        final LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        MobileAds.initialize(this, new AdInitListener());
        AdHelper.loadBanner(this, adContainer);
        AdHelper.loadInterstitial(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // handle result of CropImageActivity
        if (requestCode == 203) {
            // When no data intent comes back, result is null rather than read from the extra.
            CropImage.ActivityResult result = data != null
                    ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
        }
    }

    @Override
    public final void onBackPressed() {
        AdHelper.clickCount++;

        // Same rule as the other screens: only the press that makes the shared count exactly 4
        // shows the interstitial and stays here.
        if (AdHelper.clickCount == 4) {
            AdHelper.showInterstitial(this, null);
        } else {
            super.onBackPressed();
        }
    }
}
