/*
 * Inflates the privacy layout, wires the back icon to the activity's own back handling through
 * BackClickListener, and fills the banner container with a fresh ad from AdHelper.loadBanner.
 */
package com.torsano.catrescue;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AdHelper;
import listeners.BackClickListener;

/**
 * Shows the app's privacy policy under a top bar with a back icon.
 */
public class PrivacyActivity extends AppCompatActivity {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        findViewById(R.id.backIV).setOnClickListener(new BackClickListener(this));
        AdHelper.loadBanner(this, (LinearLayout) findViewById(R.id.banner_container));
    }
}
