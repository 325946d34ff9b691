/*
 * Supplies a new loading dialog each time its Function0 invoke runs, through one shared instance.
 */
package app.compress;

import app.dialog.LoadingDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingDialogSupplier extends Lambda implements Function0 {
    /**
     * Shared stateless instance; each invoke() call returns a new LoadingDialogFragment, never a reused
     * one.
     */
    public static final LoadingDialogSupplier INSTANCE;

    /**
     * Arity 0 matches Function0's no-argument invoke.
     */
    public LoadingDialogSupplier(int arity) {
        super(arity);
    }

    static {
        // Created once, when the class is initialized.
        INSTANCE = new LoadingDialogSupplier(0);
    }

    @Override
    public final Object invoke() {
        return new LoadingDialogFragment();
    }
}
