package app.compress;

import types.ConvertState;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$state$ConvertState;

    static {
        // Ordinals 0, 1 and 2 map to cases 1, 2 and 3; any other ordinal stays 0 and hits default.
        int[] is = new int[ConvertState.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$state$ConvertState = is;
    }
}
