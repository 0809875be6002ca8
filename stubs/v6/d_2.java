// Stand-in for the sliding menu's scale transformation: the content shrinks to 0.65 as it opens.
package v6;

import android.view.View;

public final class d_2 implements c_2 {
    @Override
    public void a(float progress, View rootView) {
        float s = 1 - 0.35f * progress;
        rootView.setScaleX(s);
        rootView.setScaleY(s);
    }
}
