package app.compress;

import app.dialog.LoadingDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompressViewModelFactory extends Lambda implements Function0 {
    /**
     * Shared stateless instance; each invoke() call returns a new LoadingDialogFragment, never a reused
     * one.
     */
    public static final CompressViewModelFactory INSTANCE;

    public CompressViewModelFactory(int i) {
        super(i);
    }

    static {
        CompressViewModelFactory originalLoaderFragment = new CompressViewModelFactory(0);
        INSTANCE = originalLoaderFragment;
    }

    @Override
    public final Object invoke() {
        LoadingDialogFragment loading_dialog_fragment = new LoadingDialogFragment();
        return loading_dialog_fragment;
    }
}
