// Stand-in for the sliding menu's scale transformation: the content shrinks to 0.65 as it opens.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

public final class ScaleTransformation implements RootTransformation {
    @Override
    public void transform(float progress, View rootView) {
        // The end scale is fixed here, whereas the library's ScaleTransformation takes it as a
        // constructor argument.
        float s = 1 - 0.35f * progress;
        rootView.setScaleX(s);
        rootView.setScaleY(s);
    }
}
