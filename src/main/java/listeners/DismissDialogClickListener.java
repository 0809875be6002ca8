/*
 * Closes the dialog it was built with, leaving the screen behind it unchanged.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * No on a popup only closes it.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
