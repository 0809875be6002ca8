/*
 * Passes the activity and the dialog it holds to the static MainActivity.dismissAndExit, which
 * does the closing and leaving.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.torsano.catrescue.MainActivity;

/**
 * Yes on the exit popup closes it and leaves.
 */
public final class YesClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public YesClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.dismissAndExit(activity, dialog);
    }
}
