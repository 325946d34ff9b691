package gesture;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import b.b_2;
import util.FileSizeFormatter;

public abstract class BackAnimationBase {

    public final View view;

    public final TimeInterpolator interpolator;

    public final int durationLong;

    public final int durationMedium;

    public final int durationShort;

    public b_2 backEvent;

    public BackAnimationBase(View view) {
        this.view = view;
        Context context = view.getContext();
        // Theme values fall back to a (0,0,0,1) curve and durations of 300, 150 and 100 ms when
        // not set.
        this.interpolator = FileSizeFormatter.resolveInterpolator(context, 2130903908, R.a_2.b(0.0f, 0.0f, 0.0f, 1.0f));
        this.durationLong = FileSizeFormatter.resolveInteger(context, 2130903891, 300);
        this.durationMedium = FileSizeFormatter.resolveInteger(context, 2130903896, 150);
        this.durationShort = FileSizeFormatter.resolveInteger(context, 2130903895, 100);
    }
}
