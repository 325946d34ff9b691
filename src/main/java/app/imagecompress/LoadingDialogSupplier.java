/*
 * Supplies a fresh loading dialog on every call, so no dialog instance is ever handed out twice.
 */
package app.imagecompress;

import app.dialog.LoadingDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * INSTANCE is the shared supplier. Each invoke() returns a new LoadingDialogFragment.
 */
public final class LoadingDialogSupplier extends Lambda implements Function0 {
    public static final LoadingDialogSupplier INSTANCE;

    static {
        INSTANCE = new LoadingDialogSupplier(0);
    }

    /**
     * Arity 0: invoke takes no arguments.
     */
    public LoadingDialogSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new LoadingDialogFragment();
    }
}
