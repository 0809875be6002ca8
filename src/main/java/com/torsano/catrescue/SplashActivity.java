/*
 * Splash screen that applies the stored night mode, picks window flags by screen height, then
 * plays timed animations before opening MainActivity. Four 1000 ms handlers reveal the icon, the
 * icon layout and both decor images. The layout begins sliding down and fading at 1500 ms. At 2000
 * ms MainActivity starts and the splash finishes with a zoom transition.
 */
package com.torsano.catrescue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;

import helpers.PrefsHolder;
import utils.WallpaperUtils;

public class SplashActivity extends AppCompatActivity {

    public static final int defaultValue = 0;
    public ImageView iconView, topDecor, bottomDecor;
    public LinearLayout iconLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Created only when PrefsHolder.prefs is still null, so an existing instance is reused.
        if (PrefsHolder.prefs == null) {
            PrefsHolder.prefs = getApplicationContext().getSharedPreferences("wall_data", Context.MODE_PRIVATE);
        }

        // MODE_NIGHT_NO is used when no mode has been stored.
        int selectedMode = PrefsHolder.prefs.getInt("night_mode", AppCompatDelegate.MODE_NIGHT_NO);
        AppCompatDelegate.setDefaultNightMode(selectedMode);

        if (WallpaperUtils.getScreenHeight(this) > WallpaperUtils.getThreshold())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        else
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        iconView = findViewById(R.id.icon);
        Glide.with(this).load(R.drawable.sp_logo).into(iconView);
        topDecor = findViewById(R.id.dTop);
        Glide.with(this).load(R.drawable.dtop).into(topDecor);
        bottomDecor = findViewById(R.id.dBtm);
        Glide.with(this).load(R.drawable.dbtm).into(bottomDecor);

        iconLayout = findViewById(R.id.iconLay);

        // Leaves at 2000 ms, once the animations below have run.
        new Handler().postDelayed(() -> {
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
            finish();
            overridePendingTransition(R.anim.animate_zoom_enter, R.anim.animate_zoom_exit);
        }, 2000);

        // The icon layout appears at 1000 ms and starts moving 500 ms later: 300 px down while
        // fading to transparent over 500 ms, ending at about 2000 ms as the handoff runs.
        new Handler().postDelayed(() -> {
            iconLayout.setVisibility(View.VISIBLE);
            Handler h = new Handler();
            Runnable r = () -> {
                iconLayout.animate().translationYBy(300).alpha(0.0f).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator());
            };
            h.postDelayed(r, 500);
        }, 1000);
        new Handler().postDelayed(() -> {
            topDecor.setVisibility(View.VISIBLE);
            // No duration is set, so the animator's default duration applies.
            topDecor.animate().translationYBy(1000).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }, 1000);

        // Runs at 1000 ms, with the top decor, while the splash is still shown.
        new Handler().postDelayed(() -> {
            bottomDecor.setVisibility(View.VISIBLE);
            bottomDecor.animate().translationYBy(-1000).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }, 1000);

        new Handler().postDelayed(() -> {
            iconView.setVisibility(View.VISIBLE);
            // Animates to scale 1 from whatever scale the icon starts at.
            iconView.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }, 1000);
    }

    @Override
    public void onBackPressed() {
    }
}
