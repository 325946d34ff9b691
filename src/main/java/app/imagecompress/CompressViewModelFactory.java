package app.imagecompress;

import app.dialog.LoadingDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * INSTANCE is the shared supplier. Each invoke() returns a new LoadingDialogFragment.
 */
public final class CompressViewModelFactory extends Lambda implements Function0 {
    public static final CompressViewModelFactory INSTANCE;

    static {
        INSTANCE = new CompressViewModelFactory(0);
    }

    public CompressViewModelFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new LoadingDialogFragment();
    }
}
