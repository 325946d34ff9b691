/*
 * Animates a side-anchored view for a predictive back gesture. It scales the view while the swipe
 * progresses, slides it off its edge when the gesture completes, and scales it back when
 * cancelled. Gravity is resolved against the layout direction to tell whether the view sits on the
 * left or right, and that sets the pivots and slide direction. animateOut attaches a
 * SlideEndListener that restores translation and scale after the slide.
 */
package gesture;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Log;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.BackEventCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;

public final class SlideBackHelper extends BackAnimationBase {

    public final float scaleXShrinkDistance;
    public final float scaleXGrowDistance;
    public final float scaleYDistance;

    public SlideBackHelper(View view) {
        super(view);
        Resources resources = view.getResources();
        this.scaleXShrinkDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.scaleXGrowDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.scaleYDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    /**
     * Logs a warning instead of throwing when no back event is stored, then returns. Otherwise the
     * event is cleared first, so a second cancel does nothing.
     */
    public final void cancelBackProgress() {
        if (this.backEvent == null) {
            Log.w("MaterialBackHelper", "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");
        }
        BackEventCompat event = this.backEvent;
        this.backEvent = null;
        if (event == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                // Children are reset on both axes, because applyBackProgress here changes their X
                // scale as well.
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(index), View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(viewGroup.getChildAt(index), View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setDuration(this.durationShort);
        animatorSet.start();
    }

    public final void applyBackProgress(float progress, boolean fromLeftEdge, int gravity) {
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        // Masking with 3 tests for Gravity.LEFT after start and end have been mapped to absolute
        // sides.
        boolean leftGravity = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3) == 3;
        // The view grows when the swipe starts from the edge it is attached to.
        boolean growing = fromLeftEdge == leftGravity;
        int width = view.getWidth();
        int height = view.getHeight();
        float widthF = width;
        if (widthF <= 0.0f || height <= 0.0f) {
            return;
        }
        // For example, width 300, grow distance 24 and a growing swipe at full progress give
        // scaleXDelta 0.08 and scaleX 1.08. A shrinking swipe uses the negated shrink fraction
        // instead.
        float shrinkFraction = this.scaleXShrinkDistance / widthF;
        float growFraction = this.scaleXGrowDistance / widthF;
        float scaleYFraction = this.scaleYDistance / height;
        // The view scales about the edge it is attached to, so that edge stays in place.
        view.setPivotX(leftGravity ? 0.0f : widthF);
        float scaleXDelta = AnimationUtils.lerp(0.0f, growing ? growFraction : -shrinkFraction, interpolation);
        float scaleX = scaleXDelta + 1.0f;
        view.setScaleX(scaleX);
        float scaleY = 1.0f - AnimationUtils.lerp(0.0f, scaleYFraction, interpolation);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                View childAt = viewGroup.getChildAt(index);
                // For left gravity, width - right + childWidth equals width - left, which in child
                // coordinates is the parent's right edge. For right gravity, -left is the parent's
                // left edge. In both cases the child pivot sits opposite the parent's own pivot.
                childAt.setPivotX(leftGravity ? (width - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft());
                childAt.setPivotY(-childAt.getTop());
                // Counter-scaling keeps the children's proportions. With scaleX 1.08 and scaleY
                // 0.92, a child gets 0.92 on X and 1.08 on Y, so both axes end near 0.994 on
                // screen. When shrinking, children keep 1 on X and take scaleX / scaleY on Y.
                float childScaleX = growing ? 1.0f - scaleXDelta : 1.0f;
                float childScaleY = scaleY == 0.0f ? 1.0f : (scaleX / scaleY) * childScaleX;
                childAt.setScaleX(childScaleX);
                childAt.setScaleY(childScaleY);
            }
        }
    }

    public final void animateOut(BackEventCompat event, int gravity, AnimatorListenerAdapter animatorListenerAdapter, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        // A swipe edge of 0 is taken to mean the swipe began at the left edge.
        boolean fromLeftEdge = event.getSwipeEdge() == 0;
        View view = this.view;
        boolean leftGravity = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3) == 3;
        // The scaled width covers what is drawn now, plus the margin on the attached side. Left
        // gravity negates the total to slide left, so width 300 at scale 1.08 with margin 16
        // slides to -340.
        float width = view.getWidth() * view.getScaleX();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int margin = 0;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            margin = leftGravity ? marginLayoutParams.leftMargin : marginLayoutParams.rightMargin;
        }
        float targetTranslationX = width + margin;
        if (leftGravity) {
            targetTranslationX = -targetTranslationX;
        }
        ObjectAnimator finishAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, targetTranslationX);
        if (animatorUpdateListener != null) {
            finishAnimator.addUpdateListener(animatorUpdateListener);
        }
        finishAnimator.setInterpolator(new FastOutSlowInInterpolator());
        // More progress gives a shorter slide. With the fallback durations 300 and 150, progress
        // 0.5 gives 225 ms.
        finishAnimator.setDuration(AnimationUtils.lerp(this.durationLong, this.durationMedium, event.getProgress()));
        // The end listener is added before the caller's, so translation and scale are restored
        // before the caller is notified.
        finishAnimator.addListener(new SlideEndListener(this, fromLeftEdge, gravity));
        finishAnimator.addListener(animatorListenerAdapter);
        finishAnimator.start();
    }
}
