// Stand-in for the sliding menu's click consumer: while the menu is open and the content must not
// take taps, it takes taps on the content and closes the menu.
package com.yarolegovich.slidingrootnav.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

public final class HiddenMenuClickConsumer extends View {
    private SlidingRootNavLayout host;

    public HiddenMenuClickConsumer(Context context) {
        super(context);
        // Touches go to the highest Z first, so this sees them before the content. It draws
        // nothing, so it is never seen.
        setTranslationZ(1e6f);
    }

    public void setMenuHost(SlidingRootNavLayout host) {
        this.host = host;
    }

    // Touches it does not take go on to the content or the menu.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!host.takesTapOnContent(ev)) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            host.closeMenu();
        }
        return true;
    }
}
