/*
 * A single shared instance whose getValue returns x0_2.m() again on each call.
 */
package app.config;

import P.x0_2;

public final class ValueProvider {
    public static final ValueProvider INSTANCE = new ValueProvider();

    public final int getValue() {
        return x0_2.m();
    }
}
