/*
 * Builds a table that turns a ConvertState ordinal into the case number ResizeImageObserver
 * switches on. Ordinals 0, 1 and 2 give 1, 2 and 3, and any further ordinal stays 0.
 */
package app.imagecompress;

import types.ConvertState;

// Maps ConvertState ordinals to the case numbers used by ResizeImageObserver.
public abstract class ConvertStateSwitchMap {
    public static final int[] $SwitchMap$state$ConvertState;

    static {
        int[] cases = new int[ConvertState.values().length];
        try {
            cases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$state$ConvertState = cases;
    }
}
