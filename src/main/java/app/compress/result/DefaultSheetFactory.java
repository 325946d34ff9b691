package app.compress.result;

import app.dialog.LoadingDialogFragment;

/**
 * Builds a new LoadingDialogFragment on each call; the static instance is the one factory to
 * reuse.
 */
public final class DefaultSheetFactory extends K5.k_2 implements J5.a_2 {
    public static final DefaultSheetFactory instance = new DefaultSheetFactory(0);

    public DefaultSheetFactory(int i) {
        super(i);
    }

    @Override
    public final Object b() {
        return new LoadingDialogFragment();
    }
}
