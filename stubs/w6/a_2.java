// Stand-in for the sliding menu's click consumer: while the menu is open and the content must not
// take taps, it takes taps on the content and closes the menu.
package w6;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public final class a_2 extends View {
    private t6.c_2 host;

    public a_2(Context context) {
        super(context);
        // Touches go to the highest Z first, so this sees them before the content. It draws
        // nothing, so it is never seen.
        setTranslationZ(1e6f);
    }

    public void setMenuHost(t6.c_2 host) {
        this.host = host;
    }

    // Touches it does not take go on to the content or the menu.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!host.c(ev)) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            host.b();
        }
        return true;
    }
}
