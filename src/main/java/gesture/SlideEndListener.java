/*
 * Restores a slid-out view after its slide animation ends, including when the animation is
 * cancelled. It sets translation back to 0 and calls applyBackProgress at progress 0 with the
 * slide's edge and gravity. With an interpolator that maps 0 to 0, that puts the view and child
 * scales back to 1.
 */
package gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideEndListener extends AnimatorListenerAdapter {

    public final SlideBackHelper helper;

    public final boolean fromLeftEdge;
    public final int gravity;

    public SlideEndListener(SlideBackHelper slideBackHelper, boolean fromLeftEdge, int gravity) {
        this.helper = slideBackHelper;
        this.fromLeftEdge = fromLeftEdge;
        this.gravity = gravity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.helper.view.setTranslationX(0.0f);
        this.helper.applyBackProgress(0.0f, this.fromLeftEdge, this.gravity);
    }
}
