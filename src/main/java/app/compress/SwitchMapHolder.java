/*
 * Maps ConvertState ordinals 0, 1 and 2 to FragmentObserverLambda's case numbers 1, 2 and 3. Any
 * later ordinal stays 0, which that switch treats as default.
 */
package app.compress;

import types.ConvertState;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$state$ConvertState;

    static {
        int[] map = new int[ConvertState.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$state$ConvertState = map;
    }
}
