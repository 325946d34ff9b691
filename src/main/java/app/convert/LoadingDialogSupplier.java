/*
 * Provides a no-argument Function0 factory for loading dialogs.
 */
package app.convert;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.dialog.LoadingDialogFragment;

/**
 * Every invoke() call returns a new LoadingDialogFragment. Only INSTANCE is shared.
 */
public final class LoadingDialogSupplier extends Lambda implements Function0 {
    public static final LoadingDialogSupplier INSTANCE = new LoadingDialogSupplier(0);

    @Override
    public final Object invoke() {
        return new LoadingDialogFragment();
    }

    /**
     * Arity 0 tells Lambda that invoke takes no arguments, as Function0 requires.
     */
    public LoadingDialogSupplier(int arity) {
        super(arity);
    }
}
