// Stand-in for the sliding menu's elevation transformation: the content rises by up to px.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

public final class ElevationTransformation implements RootTransformation {
    private final int px;

    public ElevationTransformation(int px) {
        this.px = px;
    }

    @Override
    public void transform(float progress, View rootView) {
        rootView.setElevation(progress * px);
    }
}
