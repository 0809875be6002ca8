// Stand-in for the sliding menu's composite transformation: applies each one in order.
package v6;

import android.view.View;

import java.util.List;

public final class a_2 implements c_2 {
    private final List<c_2> list;

    public a_2(List<c_2> list) {
        this.list = list;
    }

    @Override
    public void a(float progress, View rootView) {
        for (c_2 t : list) {
            t.a(progress, rootView);
        }
    }
}
