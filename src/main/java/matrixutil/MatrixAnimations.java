/*
 * Copies matrices, and eases one matrix toward another by linear interpolation of its nine values.
 * The given matrix is changed in place on every animation frame.
 */
package matrixutil;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import kotlin.jvm.functions.Function0;

/** Matrix helpers of the crop view: a copy, and a short animation of a matrix to a target's values. */
public final class MatrixAnimations {
    public static Matrix copyOf(Matrix matrix) {
        return new Matrix(matrix);
    }

    /** Moves matrix to target's values over 300 ms, calling onUpdate after each step. */
    public static void animateTo(Matrix matrix, Matrix target, Function0 onUpdate) {
        // There are nine slots for the 3x3 matrix. from and to are read once, so later changes to
        // target do not affect a running animation.
        float[] from = new float[9];
        float[] to = new float[9];
        float[] now = new float[9];
        matrix.getValues(from);
        target.getValues(to);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300L);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            for (int i = 0; i < 9; i++) {
                // Each value moves linearly: going from 1 to 3, fraction 0.25 gives 1.5.
                now[i] = from[i] + (to[i] - from[i]) * fraction;
            }
            matrix.setValues(now);
            onUpdate.invoke();
        });
        // start() needs a thread with a Looper, normally the main thread. The method returns at
        // once, and the frames run later.
        animator.start();
    }
}
