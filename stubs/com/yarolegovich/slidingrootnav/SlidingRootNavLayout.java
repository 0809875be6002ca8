// Stand-in for the sliding menu's root layout: the menu lies under the content, which moves aside
// (and is transformed) by progress x max drag distance. It opens only through openMenu(); there is
// no drag gesture.
package com.yarolegovich.slidingrootnav;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;

import java.util.ArrayList;

public final class SlidingRootNavLayout extends FrameLayout {
    private final ArrayList<DragListener> dragListeners = new ArrayList<>();
    private final ArrayList<DragStateListener> dragStateListeners = new ArrayList<>();
    private RootTransformation transformation;
    private int maxDrag;
    private int direction = 1;
    private View root;
    private boolean clickable;
    private float progress;
    private ValueAnimator animator;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    public void setRootTransformation(RootTransformation transformation) {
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

    public void addDragListener(DragListener listener) {
        dragListeners.add(listener);
    }

    public void addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
    }

    public void openMenu(boolean animated) {
        moveTo(1f, animated);
    }

    public void closeMenu() {
        moveTo(0f, true);
    }

    private void moveTo(float target, boolean animate) {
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

    // For the click consumer: whether a touch lands on the content while the menu is open and the
    // content must not take taps.
    public boolean takesTapOnContent(MotionEvent ev) {
        Rect r = new Rect();
        root.getHitRect(r);
        return progress > 0 && !clickable && r.contains((int) ev.getX(), (int) ev.getY());
    }

    private void set(float p) {
        float old = progress;
        progress = p;
        root.setTranslationX(direction * p * maxDrag);
        transformation.transform(p, root);
        for (DragListener x : dragListeners) {
            x.onDrag(p);
        }
        if (p != old && (p == 0 || p == 1)) {
            // Only onDragEnd is called here; the real layout also calls onDragStart when the menu
            // starts moving.
            for (DragStateListener x : dragStateListeners) {
                x.onDragEnd(p == 1);
            }
        }
    }
}
