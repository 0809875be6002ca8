// Stand-in for the sliding menu's root layout: the menu lies under the content, which moves aside
// (and is transformed) by progress x max drag distance. It opens only through a(); there is no
// drag gesture.
package t6;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class c_2 extends FrameLayout {
    public final ArrayList<u6.a_2> l = new ArrayList<>();
    public final ArrayList<u6.b_2> m = new ArrayList<>();
    private v6.c_2 transformation;
    private int maxDrag;
    private int direction = 1;
    private View root;
    private boolean clickable;
    private float progress;
    private ValueAnimator animator;

    public c_2(Context context) {
        super(context);
    }

    public void setRootTransformation(v6.c_2 transformation) {
        this.transformation = transformation;
    }

    public void setMaxDragDistance(int px) {
        maxDrag = px;
    }

    public void setGravity(int gravity) {
        direction = gravity == Gravity.RIGHT ? -1 : 1;
    }

    // The content; the caller adds it as the last child.
    public void setRootView(View view) {
        root = view;
    }

    public void setContentClickableWhenMenuOpened(boolean clickable) {
        this.clickable = clickable;
    }

    // Nothing to lock: there is no drag gesture.
    public void setMenuLocked(boolean locked) {
    }

    public void a(float target, boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            set(target);
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target).setDuration(200);
        // The last frame uses target itself, so the state listeners hear the end exactly.
        animator.addUpdateListener(v -> set(v.getAnimatedFraction() < 1 ? (float) v.getAnimatedValue() : target));
        animator.start();
    }

    public void b() {
        a(0f, true);
    }

    // For the click consumer: whether a touch lands on the content while the menu is open and the
    // content must not take taps.
    public boolean c(MotionEvent ev) {
        Rect r = new Rect();
        root.getHitRect(r);
        return progress > 0 && !clickable && r.contains((int) ev.getX(), (int) ev.getY());
    }

    private void set(float p) {
        float old = progress;
        progress = p;
        root.setTranslationX(direction * p * maxDrag);
        transformation.a(p, root);
        for (u6.a_2 x : l) {
            x.a(p);
        }
        if (p != old && (p == 0 || p == 1)) {
            for (u6.b_2 x : m) {
                x.a(p == 1);
            }
        }
    }
}
