/*
 * Maps the switch state to an AppCompatDelegate night mode, writes it to the shared preferences
 * under night_mode, and sets it as the default at once. PrefsHolder.prefs must already be set
 * before the switch changes.
 */
package listeners;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.torsano.catrescue.MainActivity;

import helpers.PrefsHolder;

/**
 * Stores the switch as night_mode (2 on, 1 off), the value SplashActivity applies at start, and
 * applies it now.
 */
public final class ModeChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public ModeChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int mode = isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        PrefsHolder.prefs.edit().putInt("night_mode", mode).apply();
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
