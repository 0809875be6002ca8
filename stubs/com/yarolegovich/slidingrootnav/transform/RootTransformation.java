// Stand-in for the sliding menu's content transformation, applied for an open progress of 0 to 1.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

public interface RootTransformation {
    void transform(float progress, View rootView);
}
