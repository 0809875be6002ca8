// Stand-in for the sliding menu's composite transformation: applies each one in order.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

import java.util.List;

public final class CompositeTransformation implements RootTransformation {
    private final List<RootTransformation> list;

    public CompositeTransformation(List<RootTransformation> list) {
        this.list = list;
    }

    @Override
    public void transform(float progress, View rootView) {
        for (RootTransformation t : list) {
            t.transform(progress, rootView);
        }
    }
}
