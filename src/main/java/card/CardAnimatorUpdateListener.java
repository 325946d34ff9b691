/*
 * Routes animation frames from one ValueAnimator listener type to several unrelated targets. The
 * kind passed at construction picks the switch branch and the type target is cast to. Kind 0 fades
 * a CardViewHelper's checked icon, 1 sets a DrawerLayout scrim, 2 advances an AnimatedDrawable, 3
 * invalidates an action bar container's parent, and any other kind fades a ClearIconDelegate's
 * icon. A kind paired with the wrong target type fails with ClassCastException on the first frame.
 */
package card;

import animation.AnimatedDrawable;
import animation.AsyncUpdateMode;

import appbar.ActionBarController;

import colors.ColorMixer;

import drawer.DrawerScrim;

import layers.CompositeLayer;

import listeners.ViewCallback;

import motion.AnimationMath;

import textfield.ClearIconDelegate;
import textfield.IconDelegate;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class CardAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which kind of target this listener animates.
    public final int kind;
    public final Object target;

    public CardAnimatorUpdateListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The view argument is not stored, and kind is fixed at 3, so only the callback's owner is
     * reached on each frame.
     */
    public CardAnimatorUpdateListener(ViewCallback callback, View view) {
        this.kind = 3;
        this.target = callback;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0: {
                CardViewHelper helper = (CardViewHelper) this.target;
                float alpha = (Float) animation.getAnimatedValue();
                // The animated value is expected in 0..1 and scaled to the 0..255 alpha range, so
                // 0.5 gives 127 after truncation. Storing checkedProgress lets setCheckedState
                // start the next animation from this point.
                helper.checkedDrawable.setAlpha((int) (255.0f * alpha));
                helper.checkedProgress = alpha;
                return;
            }
            case 1: {
                float fraction = animation.getAnimatedFraction();
                // Uses the animated fraction, not the animated value, to blend
                // DrawerScrim.DEFAULT_ALPHA with 0, then pairs that alpha with a fixed base
                // colour.
                int scrimColor = ColorMixer.withAlpha(-1728053248, AnimationMath.lerp(DrawerScrim.DEFAULT_ALPHA, fraction, 0));
                ((DrawerLayout) this.target).setScrimColor(scrimColor);
                return;
            }
            case 2: {
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                AsyncUpdateMode mode = drawable.asyncUpdates;
                // A null mode counts as AUTOMATIC, so only an explicit ENABLED takes the
                // invalidate path. Otherwise the layer's progress is set directly from
                // progressAnimator, and nothing happens while no composition layer is set.
                if ((mode == null ? AsyncUpdateMode.AUTOMATIC : mode) == AsyncUpdateMode.ENABLED) {
                    drawable.invalidateSelf();
                } else {
                    CompositeLayer layer = drawable.compositionLayer;
                    if (layer != null) {
                        layer.setProgress(drawable.progressAnimator.currentValue());
                    }
                }
                return;
            }
            case 3:
                ((View) ((ActionBarController) ((ViewCallback) this.target).owner).container.getParent()).invalidate();
                return;
            default: {
                // Every kind other than 0 to 3 lands here, and the animated value is used directly
                // as the icon view's alpha.
                IconDelegate delegate = (ClearIconDelegate) this.target;
                float alpha = (Float) animation.getAnimatedValue();
                delegate.iconView.setAlpha(alpha);
                return;
            }
        }
    }
}
