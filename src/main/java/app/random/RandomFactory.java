/*
 * Chooses the process-wide random source once, during static initialisation. PlatformRandomSource
 * is used when the API level is unknown or at least 34, otherwise RandomSource. For example, level
 * 33 gets RandomSource.
 */
package app.random;

import platform.SdkVersion;

import platformrandom.PlatformRandomSource;

public abstract class RandomFactory {
    public static final DefaultRandom fallbackRandom = new DefaultRandom();
    public static final RandomBase randomSource;

    static {
        RandomBase source;
        Integer num = SdkVersion.apiLevel;
        if (num == null || num.intValue() >= 34) {
            source = new PlatformRandomSource();
        } else {
            source = new RandomSource();
        }
        randomSource = source;
    }
}
