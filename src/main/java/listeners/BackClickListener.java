/*
 * Forwards a view click to onBackPressed of the stored activity, so back icons behave exactly like
 * the system back key.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Runs the activity's own back handling, ad count included.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
