/*
 * Holds the view and the theme-resolved motion values shared by the back-gesture animation
 * helpers. The constructor reads an easing and three durations from the view's theme. Fixed values
 * are used where the theme does not define them. backEvent is left for subclasses to read and
 * clear.
 */
package gesture;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.activity.BackEventCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.google.android.material.R;
import com.google.android.material.motion.MotionUtils;

public abstract class BackAnimationBase {

    public final View view;

    public final TimeInterpolator interpolator;

    public final int durationLong;

    public final int durationMedium;

    public final int durationShort;

    public BackEventCompat backEvent;

    public BackAnimationBase(View view) {
        this.view = view;
        Context context = view.getContext();
        this.interpolator = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingStandardDecelerateInterpolator, PathInterpolatorCompat.create(0.0f, 0.0f, 0.0f, 1.0f));
        this.durationLong = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationMedium2, 300);
        this.durationMedium = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort3, 150);
        this.durationShort = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort2, 100);
    }
}
