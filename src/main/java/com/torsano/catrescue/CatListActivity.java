/*
 * Shows the wallpapers of one category folder as a three-column grid. onCreate reads the folder
 * name from the launching intent, puts it in the title bar and starts LoadWallsTask. That task
 * shows the loader, then lists and shuffles the folder's file names off the main thread, and after
 * a delay swaps the loader for the grid. Back presses share AdHelper's click counter with the
 * other screens to decide when an interstitial is shown instead of going back.
 */
package com.torsano.catrescue;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import adapters.WallAdapter;
import helpers.AdHelper;
import listeners.BackClickListener;
import utils.WallpaperUtils;

public class CatListActivity extends AppCompatActivity {
    /**
     * Category folder name from the "folder" extra; used as the screen title, the folder to list
     * and part of the asset path each grid item loads from.
     */
    public String folderName;
    public RecyclerView wallList;
    public RelativeLayout loaderLayout;
    /**
     * Written by doInBackground and read in onPostExecute, which AsyncTask runs only after the
     * background step has finished.
     */
    public ArrayList<String> wallItems;

    public AdHelper adController;

    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_list);

        // recieving the values

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry extras; getExtras returns null otherwise and this call
        // throws.
        folderName = bundle.getString("folder");

        // init

        wallList = (RecyclerView) findViewById(R.id.wallList);
        loaderLayout = (RelativeLayout) findViewById(R.id.loaderLay);

        TextView titleView = (TextView) findViewById(R.id.topTxt);
        titleView.setText(folderName);

        ImageView back = (ImageView) findViewById(R.id.backIV);
        back.setOnClickListener(new BackClickListener(this));

        // loading walls

        LoadWallsTask loadWallsTask = new LoadWallsTask();
        // Started before the ad setup below, so the list loads whether or not the ads succeed.
        loadWallsTask.execute();

        // Ads Code

        final LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        MobileAds.initialize(this, new AdInitListener());
        // Loads the banner into banner_container and preloads an interstitial, so one is ready
        // when the back-press counter reaches its trigger.
        AdHelper.loadBanner(this, adContainer);
        AdHelper.loadInterstitial(this);
    }

    /**
     * Runs in three steps: loader on, file list built in the background, then the grid filled on
     * the main thread.
     */
    public final class LoadWallsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            // The grid stays hidden until the adapter is attached, so an empty list is never shown
            // while loading.
            loaderLayout.setVisibility(View.VISIBLE);
            wallList.setVisibility(View.GONE);
        }

        @Override
        public final Void doInBackground(Void... params) {
            wallItems = new ArrayList<>(Arrays.asList(WallpaperUtils.listFolder(CatListActivity.this, folderName)));
            // Shuffled on every load, so the same folder shows its wallpapers in a different order
            // each time the screen opens.
            Collections.shuffle(wallItems);

            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);

            // the finishing step runs after a 2 second delay
            new Handler().postDelayed(() -> {
                // The Handler is created in onPostExecute on the main thread, so this delayed
                // block also runs there and may touch the views.
                loaderLayout.setVisibility(View.GONE);
                wallList.setVisibility(View.VISIBLE);
                wallList.setLayoutManager(new GridLayoutManager(CatListActivity.this, 3));
                wallList.setAdapter(new WallAdapter(CatListActivity.this, wallItems, "file:///android_asset/categories/" + folderName + "/"));
            }, 2000);
        }
    }

    @Override
    public final void onBackPressed() {
        AdHelper.clickCount++;

        // Only the press that brings the shared count to exactly 4 shows the interstitial, and
        // that press does not leave the screen; presses 1 to 3, and any later ones, go back
        // normally.
        if (AdHelper.clickCount == 4) {
            AdHelper.showInterstitial(this, null);
        } else {
            super.onBackPressed();
        }
    }
}
