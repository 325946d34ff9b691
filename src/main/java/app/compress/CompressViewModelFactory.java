package app.compress;

import app.dialog.LoadingDialogFragment;

public final class CompressViewModelFactory extends K5.k_2 implements J5.a_2 {
    /**
     * Shared stateless instance; each b() call returns a new LoadingDialogFragment, never a reused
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
    public final Object b() {
        LoadingDialogFragment loading_dialog_fragment = new LoadingDialogFragment();
        return loading_dialog_fragment;
    }
}
