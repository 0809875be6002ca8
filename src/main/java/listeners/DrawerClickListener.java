/*
 * Calls openMenu(true) on MainActivity's drawerLayout; the tests see the open menu as the content
 * view slid to the right.
 */
package listeners;

import android.view.View;

import com.torsano.catrescue.MainActivity;

/**
 * The menu icon opens the sliding menu fully, animated.
 */
public final class DrawerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.drawerLayout.openMenu(true);
    }
}
