/*
 * Keeps one shared Decoder instance, exposed both on its own and as the single element of an
 * array.
 */
package app.shared;

import codec.Decoder;

public abstract class SharedHolders{
    public static final Decoder defaultDecoder = new Decoder();
    public static final Decoder[] defaultDecoders = new Decoder[]{SharedHolders.defaultDecoder};

}
