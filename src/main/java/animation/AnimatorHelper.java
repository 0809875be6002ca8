/*
 * Builds, but does not start, an AnimatorSet that plays three animators together on the given
 * view: scaleX and scaleY from 0.5 to 1 and alpha from 0 to 1.
 */
package animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The entrance of the app's popups: the view scales up and fades in. Callers set duration and
 * interpolator.
 */
public final class AnimatorHelper {
    public static AnimatorSet createPopupAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        return set;
    }
}
