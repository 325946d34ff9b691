/*
 * Lists fixed crop ratios as width and height floats that callers divide to get a shape.
 * ASPECT_FREE stores 0 by 0, so a ratio computed from it is NaN rather than a number.
 */
package crop;

/** The crop shapes of the ratio strip: width to height, and none for ASPECT_FREE (ordinal 0). */
public enum AspectRatio {
    /**
     * ASPECT_INS_STORY and ASPECT_9_16 both hold 9:16, and ASPECT_16_9 and ASPECT_YOU_COVER both
     * hold 16:9, yet they are distinct constants that compare unequal.
     */
    ASPECT_FREE(0, 0), ASPECT_INS_1_1(1, 1), ASPECT_INS_4_5(4, 5), ASPECT_INS_STORY(9, 16), ASPECT_5_4(5, 4),
    /**
     * 820 by 312 is kept as the raw pair; only the quotient, about 2.63, shapes the crop.
     */
    ASPECT_3_4(3, 4), ASPECT_4_3(4, 3), ASPECT_FACE_POST(1.91f, 1), ASPECT_FACE_COVER(820, 312),
    ASPECT_PIN_POST(2, 3), ASPECT_3_2(3, 2), ASPECT_9_16(9, 16), ASPECT_16_9(16, 9), ASPECT_1_2(1, 2),
    ASPECT_YOU_COVER(16, 9), ASPECT_TWIT_POST(2, 1), ASPECT_TWIT_HEADER(3, 1), ASPECT_A_4(210, 297),
    ASPECT_A_5(148, 210);

    public final float widthRatio;
    public final float heightRatio;

    AspectRatio(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }
}
