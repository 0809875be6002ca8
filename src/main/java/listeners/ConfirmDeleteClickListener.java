/*
 * Removes the current pager entry from the activity's list, using the removed path to delete that
 * file, and then refreshes the pager, which rebuilds every page. The dialog closes after the
 * refresh.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.torsano.catrescue.PagerPreviewActivity;

import java.io.File;

/**
 * Yes in the delete popup: deletes the shown saved file and drops it from the list and the pager.
 */
public final class ConfirmDeleteClickListener implements View.OnClickListener {
    public final PagerPreviewActivity activity;
    public final Dialog dialog;

    public ConfirmDeleteClickListener(PagerPreviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int position = activity.viewPager.getCurrentItem();
        // Delete is shown only for saved images, whose entries are absolute paths.
        new File(activity.wallpapers.remove(position)).delete();
        activity.viewPager.getAdapter().notifyDataSetChanged();
        dialog.dismiss();
        // Example: deleting the only saved image leaves the list empty, so the preview closes
        // instead of showing no page.
        if (activity.wallpapers.isEmpty()) {
            activity.finish();
        }
    }
}
