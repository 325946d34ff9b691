package app.compress2;

import K5.k_2;

import app.dialog.LoadingDialogFragment;

/**
 * Every b() call returns a new LoadingDialogFragment. Only INSTANCE is shared.
 */
public final class ConvertViewModelFactory extends k_2 implements J5.a_2 {
    public static final ConvertViewModelFactory INSTANCE = new ConvertViewModelFactory(0);

    @Override
    public final Object b() {
        return new LoadingDialogFragment();
    }

    public ConvertViewModelFactory(int arity) {
        super(arity);
    }
}
