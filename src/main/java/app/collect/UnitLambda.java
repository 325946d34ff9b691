package app.collect;

import functional.NullaryFunction;

import runtime.LambdaBase;

import unit.UnitValue;

/**
 * Shared no-op action that returns UnitValue. Use instance rather than new objects.
 */
public final class UnitLambda extends LambdaBase implements NullaryFunction {
    public static final UnitLambda instance = new UnitLambda(0);

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    public UnitLambda(int i) {
        super(i);
    }
}
