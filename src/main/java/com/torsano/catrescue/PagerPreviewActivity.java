/*
 * Full-screen swipeable preview of a list of images, each addressed as prefix plus a name from the
 * launching intent. One shared click listener routes the back, delete, save, set-as-wallpaper and
 * share buttons. Save, wallpaper and share first check media permissions on API 33 and later, or
 * storage permissions below that, and request them with code 1 when needsPermissions returns true.
 * Images to save or share are loaded as bitmaps through Glide and handed to SaveImageTask or
 * ShareImageTask. Page swipes and back presses both bump AdHelper.clickCount, which drives
 * interstitial ads.
 */
package com.torsano.catrescue;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import animation.AnimatorHelper;

import listeners.ConfirmDeleteClickListener;
import listeners.DismissDialogClickListener;

import adapters.ImagePagerAdapter;

import helpers.AdHelper;

import target.ImageTarget;

import utils.PreviewPageTransformer;
import utils.SaveImageTask;
import utils.ShareImageTask;
import utils.ShareUtils;
import utils.WallpaperUtils;

public class PagerPreviewActivity extends AppCompatActivity {

    /**
     * Joined with each name to form the image URI; when it is empty the name is used as is,
     * download is hidden, delete is shown and share passes the name straight to
     * ShareUtils.shareFile.
     */
    public String prefix;
    /**
     * Page to open first, read from the intent with 0 as the default.
     */
    public int position;
    public ImageView shareButton, downloadButton, deleteButton, backButton, setAsButton;
    /**
     * Backs both the pager adapter and every button action, which index it by the pager's current
     * item.
     */
    public ArrayList<String> wallpapers;
    public ViewPager viewPager;
    /**
     * All five buttons share this listener; each handled case returns, and other ids fall through
     * to the empty default.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.backIV:
                    onBackPressed();
                    return;
                case R.id.deleteIV:
                    // An empty list leaves nothing to delete, so the tap closes the screen
                    // instead.
                    if (wallpapers.size() > 0) {
                        final Dialog dialog1 = new Dialog(PagerPreviewActivity.this);
                        dialog1.setContentView(R.layout.delete_popup_lay);
                        // A transparent window background means only the inflated layout is drawn,
                        // without the default dialog frame.
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        LinearLayout alertLay = dialog1.findViewById(R.id.alertLay);
                        TextView noBtn = dialog1.findViewById(R.id.noBtn);
                        TextView yesBtn = dialog1.findViewById(R.id.yesBtn);
                        noBtn.setOnClickListener(new DismissDialogClickListener(dialog1));
                        // Receives the activity, whose list and pager it changes, together with
                        // the dialog.
                        yesBtn.setOnClickListener(new ConfirmDeleteClickListener(PagerPreviewActivity.this, dialog1));
                        dialog1.show();
                        // The popup animation starts only after show(), once alertLay is attached
                        // to the visible dialog.
                        AnimatorSet set = AnimatorHelper.createPopupAnimator(alertLay);
                        set.setDuration(400);
                        set.setInterpolator(new AccelerateDecelerateInterpolator());
                        set.start();
                        return;
                    } else {
                        finish();
                        return;
                    }
                case R.id.downloadIV:
                    // From API 33 the media permission set gates the save; each branch returns, so
                    // the code below runs only on older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!WallpaperUtils.needsPermissions(PagerPreviewActivity.this, WallpaperUtils.mediaPermissions)) {
                            // Loads the current page's image as a Bitmap before saving, under the
                            // name of the page shown at the tap.
                            final String name = wallpapers.get(viewPager.getCurrentItem());
                            RequestBuilder<Bitmap> builder = Glide.with(PagerPreviewActivity.this).asBitmap().load(Uri.parse(prefix + name));
                            // Glide delivers the bitmap later; only onResourceReady acts, by
                            // starting SaveImageTask, while onLoadCleared does nothing.
                            builder.into(new ImageTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource) {
                                    new SaveImageTask(PagerPreviewActivity.this, resource, name).execute();
                                }
                            });
                            // Result code 10 is set as soon as the load is started, before the
                            // image is loaded or saved.
                            setResult(10, new Intent());
                        } else {
                            // No save happens on this tap; the request uses code 1, like every
                            // other branch here.
                            ActivityCompat.requestPermissions(PagerPreviewActivity.this, WallpaperUtils.mediaPermissions, 1);
                        }
                        return;
                    }
                    // Below API 33 storage permissions gate the save; the handler returns after
                    // either branch.
                    if (!WallpaperUtils.needsPermissions(PagerPreviewActivity.this, WallpaperUtils.storagePermissions)) {
                        final String name = wallpapers.get(viewPager.getCurrentItem());
                        RequestBuilder<Bitmap> builder = Glide.with(PagerPreviewActivity.this).asBitmap().load(Uri.parse(prefix + name));
                        builder.into(new ImageTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource) {
                                new SaveImageTask(PagerPreviewActivity.this, resource, name).execute();
                            }
                        });
                        setResult(10, new Intent());
                        return;
                    } else {
                        ActivityCompat.requestPermissions(PagerPreviewActivity.this, WallpaperUtils.storagePermissions, 1);
                        return;
                    }
                case R.id.setAsIV:
                    // Uses the same permission split as saving: API 33 and later check media
                    // permissions, older versions check storage permissions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!WallpaperUtils.needsPermissions(PagerPreviewActivity.this, WallpaperUtils.mediaPermissions)) {
                            WallpaperUtils.setAsWallpaper(PagerPreviewActivity.this, prefix, wallpapers.get(viewPager.getCurrentItem()));
                        } else {
                            ActivityCompat.requestPermissions(PagerPreviewActivity.this, WallpaperUtils.mediaPermissions, 1);
                        }
                        return;
                    }
                    if (!WallpaperUtils.needsPermissions(PagerPreviewActivity.this, WallpaperUtils.storagePermissions)) {
                        WallpaperUtils.setAsWallpaper(PagerPreviewActivity.this, prefix, wallpapers.get(viewPager.getCurrentItem()));
                        return;
                    } else {
                        ActivityCompat.requestPermissions(PagerPreviewActivity.this, WallpaperUtils.storagePermissions, 1);
                        return;
                    }
                case R.id.shareIV:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!WallpaperUtils.needsPermissions(PagerPreviewActivity.this, WallpaperUtils.mediaPermissions)) {
                            // This branch needs no bitmap load; the other branch must fetch the
                            // bitmap before ShareImageTask can run.
                            if (prefix.equals("")) {
                                ShareUtils.shareFile(PagerPreviewActivity.this, prefix + wallpapers.get(viewPager.getCurrentItem()));
                            } else {
                                // The page is read at the tap, so later swipes do not change which
                                // image is shared.
                                RequestBuilder<Bitmap> builder = Glide.with(PagerPreviewActivity.this).asBitmap().load(Uri.parse(prefix + wallpapers.get(viewPager.getCurrentItem())));
                                builder.into(new ImageTarget<Bitmap>() {
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource) {
                                        // ShareImageTask gets only the bitmap, with no name.
                                        new ShareImageTask(PagerPreviewActivity.this, resource).execute();
                                    }
                                });
                            }
                        } else {
                            ActivityCompat.requestPermissions(PagerPreviewActivity.this, WallpaperUtils.mediaPermissions, 1);
                        }
                        return;
                    }
                    // The pre-33 path mirrors the branch above, using storage permissions.
                    if (!WallpaperUtils.needsPermissions(PagerPreviewActivity.this, WallpaperUtils.storagePermissions)) {
                        if (prefix.equals("")) {
                            ShareUtils.shareFile(PagerPreviewActivity.this, prefix + wallpapers.get(viewPager.getCurrentItem()));
                            return;
                        } else {
                            RequestBuilder<Bitmap> builder = Glide.with(PagerPreviewActivity.this).asBitmap().load(Uri.parse(prefix + wallpapers.get(viewPager.getCurrentItem())));
                            builder.into(new ImageTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource) {
                                    new ShareImageTask(PagerPreviewActivity.this, resource).execute();
                                }
                            });
                            return;
                        }
                    } else {
                        ActivityCompat.requestPermissions(PagerPreviewActivity.this, WallpaperUtils.storagePermissions, 1);
                        return;
                    }
                default:
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_preview);

        // Taller screens get a layout that may extend past the screen edges; shorter ones hide the
        // status bar with FLAG_FULLSCREEN.
        if (WallpaperUtils.getScreenHeight(this) > WallpaperUtils.getThreshold())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        else
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        backButton = findViewById(R.id.backIV);
        viewPager = findViewById(R.id.viewPager);
        shareButton = findViewById(R.id.shareIV);
        downloadButton = findViewById(R.id.downloadIV);
        deleteButton = findViewById(R.id.deleteIV);
        setAsButton = findViewById(R.id.setAsIV);
        // The wallpapers and prefix extras must be present: the adapter uses the list, and
        // prefix.equals below would fail on null.
        wallpapers = getIntent().getStringArrayListExtra("wallpapers");
        position = getIntent().getIntExtra("position", 0);
        prefix = getIntent().getStringExtra("prefix");

        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, wallpapers, prefix);
        viewPager.setAdapter(pagerAdapter);
        // Jumps to the tapped page before the listener is added, so this first selection does not
        // count toward ads.
        viewPager.setCurrentItem(this.position);
        // false keeps the normal child drawing order while PreviewPageTransformer animates pages.
        viewPager.setPageTransformer(false, new PreviewPageTransformer());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every swipe to a new page adds one to the counter that onBackPressed also
                // checks, then asks AdHelper for an interstitial.
                AdHelper.clickCount++;
                AdHelper.showInterstitial(PagerPreviewActivity.this, null);
            }
        });

        this.downloadButton.setOnClickListener(this.clickListener);
        this.shareButton.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        this.setAsButton.setOnClickListener(this.clickListener);
        this.deleteButton.setOnClickListener(this.clickListener);
        // Download and delete are mutually exclusive, chosen by whether prefix is empty.
        if (prefix.equals("")) {
            this.downloadButton.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.VISIBLE);
        } else {
            this.downloadButton.setVisibility(View.VISIBLE);
            this.deleteButton.setVisibility(View.GONE);
        }
         /* Ads */
        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        // Initialization is requested before loading the banner and the interstitial that page
        // swipes and back presses may show.
        MobileAds.initialize(this, new AdInitListener());
        AdHelper.loadBanner(this, bannerContainer);
        AdHelper.loadInterstitial(PagerPreviewActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        AdHelper.clickCount++;
        // This is an exact match. With clickCount at 3, back makes it 4 and shows an interstitial
        // while the screen stays; the next back makes it 5 and leaves. Because swipes also count,
        // a count already past 4 never triggers it here.
        if (AdHelper.clickCount == 4) {
            AdHelper.showInterstitial(this, null);
        } else {
            super.onBackPressed();
            // The slide-down transition is applied after the back press finishes the activity.
            overridePendingTransition(R.anim.animate_slide_down_enter, R.anim.animate_slide_down_exit);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is routed through onBackPressed, so it counts toward the interstitial too.
        onBackPressed();
        return true;
    }
}
