/*
 * Single-use context through which a ValueEncoder writes exactly one value for the field that
 * ProtobufWriter set just before calling it. The writer reuses one instance and resets its
 * valueEncoded, fieldDescriptor and inline fields before each call. A string is written through
 * encodeObject and a boolean through encodeInt as 0 or 1. Both pass inline as skipDefault, so an
 * empty string or false is dropped when inline is true.
 */
package protobuf.encoding;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;

import java.io.IOException;

public final class ProtobufValueContext implements ValueEncoderContext {
    public FieldDescriptor fieldDescriptor;
    public final ProtobufWriter encoder;
    /**
     * Set by the first add; a second add before the writer resets it throws EncodingException.
     */
    public boolean valueEncoded = false;
    /**
     * Forwarded as skipDefault to the writer.
     */
    public boolean inline = false;

    public ProtobufValueContext(ProtobufWriter writer) {
        this.encoder = writer;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            ProtobufWriter writer = this.encoder;
            FieldDescriptor descriptor = this.fieldDescriptor;
            writer.encodeObject(descriptor, value, this.inline);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            ProtobufWriter writer = this.encoder;
            FieldDescriptor descriptor = this.fieldDescriptor;
            writer.encodeInt(descriptor, value ? 1 : 0, this.inline);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}
