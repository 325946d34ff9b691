/*
 * Offers one shared, stateless instance that can be passed wherever a Kotlin Function0 is
 * expected; the arity 0 given to Lambda matches its no-argument invoke.
 */
package app.ui.clicks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.dialog.ExitDialogFragment;

/**
 * A no-argument Kotlin function that builds a new ExitDialogFragment on every call.
 */
public final class ExitDialogSupplier extends Lambda implements Function0 {
    public static final ExitDialogSupplier INSTANCE = new ExitDialogSupplier(0);

    public ExitDialogSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new ExitDialogFragment();
    }
}
