package crop;

import cropgrid.CornerHandle;
import cropgrid.EdgeHandle;

import crop.AspectRatio;

/**
 * Ordinal lookup tables: the index is an enum ordinal and the value a case label, with 0 meaning
 * unmapped. Only the AspectRatio table is kept, and it maps ordinal 0 to 1.
 */
public abstract class EnumSwitchMaps {
    public static final int[] ASPECT_RATIO_MAP;

    static {
        int[] aspectRatioMap = new int[AspectRatio.values().length];
        try {
            aspectRatioMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        ASPECT_RATIO_MAP = aspectRatioMap;
        int[] cornerMap = new int[CornerHandle.values().length];
        try {
            cornerMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cornerMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cornerMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cornerMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        int[] modeMap = new int[CropMode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] edgeMap = new int[EdgeHandle.values().length];
        try {
            edgeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            edgeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            edgeMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            edgeMap[4] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
