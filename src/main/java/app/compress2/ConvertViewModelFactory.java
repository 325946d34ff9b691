package app.compress2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.dialog.LoadingDialogFragment;

/**
 * Every invoke() call returns a new LoadingDialogFragment. Only INSTANCE is shared.
 */
public final class ConvertViewModelFactory extends Lambda implements Function0 {
    public static final ConvertViewModelFactory INSTANCE = new ConvertViewModelFactory(0);

    @Override
    public final Object invoke() {
        return new LoadingDialogFragment();
    }

    public ConvertViewModelFactory(int arity) {
        super(arity);
    }
}
