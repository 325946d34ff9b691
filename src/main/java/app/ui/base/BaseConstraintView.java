package app.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.NestedScrollingParent3;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintView extends ConstraintLayout implements NestedScrollingParent3 {

    /**
     * Always 0; the value is assigned once in the static block.
     */
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected BaseConstraintView(Context context, AttributeSet attrs) {
        // Subclasses hand on the context and attributes they are inflated with
        super(context, attrs);
    }
}
