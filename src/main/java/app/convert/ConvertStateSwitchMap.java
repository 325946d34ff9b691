/*
 * Builds a table once at class load, sized to the number of ConvertState constants, that maps
 * ordinals 0, 1 and 2 to 1, 2 and 3; any other ordinal stays 0, which the observer's state branch
 * ignores.
 */
package app.convert;

import types.ConvertState;

// Maps ConvertState ordinals to the case numbers checked in ConvertFormatObserver.
public abstract class ConvertStateSwitchMap {
    public static final int[] CASES;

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
        CASES = cases;
    }
}
