package app.ui.base;

import P.p_2;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintView extends ConstraintLayout implements p_2 {

    /**
     * Always 0; the value is assigned once in the static block.
     */
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected BaseConstraintView() {
        // Empty constructor for subclassing
        super(null, null);
    }
}
