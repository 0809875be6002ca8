// Stand-in for the sliding menu's builder: the settings the app reads when it wraps its content.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;

import java.util.ArrayList;

/**
 * Unlike the library's builder, it only holds settings in public fields, with no fluent setters
 * and no inject() to build the layout.
 */
public final class SlidingRootNavBuilder {
    public ViewGroup contentView;
    public View menuView;
    public int menuLayoutRes;
    public final ArrayList<RootTransformation> transformations = new ArrayList<>();
    public final ArrayList<DragListener> dragListeners = new ArrayList<>();
    public final ArrayList<DragStateListener> dragStateListeners = new ArrayList<>();
    public int dragDistance;
    public int gravity = Gravity.LEFT;
    public boolean isMenuOpened;
    public boolean isContentClickableWhenMenuOpened;
    public Bundle savedState;

    public SlidingRootNavBuilder(Activity activity) {
        // Max drag distance: 180dp.
        dragDistance = Math.round(180 * activity.getResources().getDisplayMetrics().density);
    }
}
