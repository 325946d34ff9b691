/*
 * Shrinks a view toward its bottom edge as a back gesture progresses and can animate it back to
 * full size. applyBackProgress sets scales directly from the eased progress. createResetAnimator
 * builds an animator that returns the same views to scale 1, but it does not start it.
 */
package gesture;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;

public final class ScaleDownBackHelper extends BackAnimationBase {

    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public ScaleDownBackHelper(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    /**
     * Children are reset on Y only, because applyBackProgress never changes their X scale. No
     * duration is set, so the animator's default applies.
     */
    public final AnimatorSet createResetAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(index), View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        return animatorSet;
    }

    public final void applyBackProgress(float progress) {
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float width = view.getWidth();
        float height = view.getHeight();
        // A view that has not been laid out has zero size, and returning early avoids dividing by
        // it below.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Fixed pixel distances become fractions of the current size. For example, width 400 and
        // distance 40 give 0.1, so full progress makes scaleX 0.9.
        float scaleXFraction = this.maxScaleXDistance / width;
        float scaleYFraction = this.maxScaleYDistance / height;
        float scaleX = 1.0f - AnimationUtils.lerp(0.0f, scaleXFraction, interpolation);
        float scaleY = 1.0f - AnimationUtils.lerp(0.0f, scaleYFraction, interpolation);
        view.setScaleX(scaleX);
        // Pivoting at the bottom keeps the lower edge in place while the top moves down.
        view.setPivotY(height);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                View childAt = viewGroup.getChildAt(index);
                // A pivot at negative top puts each child's pivot on the parent's top edge. With
                // scaleX 0.9 and scaleY 0.95, a child gets about 0.947, so its height on screen
                // shrinks by 0.9, like its width.
                childAt.setPivotY(-childAt.getTop());
                // Keeps the children from being stretched by the parent's uneven scale.
                childAt.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
            }
        }
    }
}
