/*
 * Wraps loading-dialog creation as a no-argument Kotlin lambda.
 */
package app.compress.result;

import app.dialog.LoadingDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new LoadingDialogFragment on each call; the static instance is the one factory to
 * reuse.
 */
public final class LoadingDialogSupplier extends Lambda implements Function0 {
    public static final LoadingDialogSupplier INSTANCE = new LoadingDialogSupplier(0);

    /**
     * The arity passed to Lambda is 0, matching Function0.
     */
    public LoadingDialogSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so a caller that needs the same dialog again must keep the returned
        // one.
        return new LoadingDialogFragment();
    }
}
