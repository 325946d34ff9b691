/*
 * Supplies a java.util.Random by fetching it from its RandomHolder on each getRandom call.
 * RandomFactory uses it below API 34.
 */
package app.random;

import java.util.Random;

import runtime.Intrinsics;

public final class RandomSource extends RandomBase {
    public final RandomHolder randomHolder = new RandomHolder(0);

    @Override
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        Intrinsics.d("get(...)", obj);
        return (Random) obj;
    }
}
