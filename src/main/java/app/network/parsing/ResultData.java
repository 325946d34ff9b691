/*
 * Immutable record of a timestamp, a source, a parser, two scale factors and a quality, all set
 * once with no checks.
 */
package app.network.parsing;

import Y0.l_2;

import i1.i;

public final class ResultData {
    public final long timestampMillis;
    public final l_2 source;
    public final i parser;
    public final double scaleX;
    public final double scaleY;
    public final int quality;

    public ResultData(long timestampMillis, l_2 source, i parser, double scaleX, double scaleY, int quality) {
        this.timestampMillis = timestampMillis;
        this.source = source;
        this.parser = parser;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.quality = quality;
    }
}
