package app.ui.clicks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.dialog.RateUsFragment;

/**
 * A no-argument Kotlin function that builds a new RateUsFragment on every call.
 */
public final class ResultFactory extends Lambda implements Function0 {
    public static final ResultFactory instance = new ResultFactory(0);

    public ResultFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new RateUsFragment();
    }
}
