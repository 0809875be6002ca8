// Stand-in for the sliding menu's elevation transformation: the content rises by up to px.
package v6;

import android.view.View;

public final class b_2 implements c_2 {
    private final int px;

    public b_2(int px) {
        this.px = px;
    }

    @Override
    public void a(float progress, View rootView) {
        rootView.setElevation(progress * px);
    }
}
