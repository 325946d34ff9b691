/*
 * Serializes objects to out in the protobuf wire format. Each field begins with a varint key: the
 * field tag shifted left three bits, OR'd with the wire type. encodeObject dispatches on the
 * runtime type. Strings and byte arrays become length-delimited fields, numbers become varints or
 * little-endian fixed-width values, collections repeat the field, and maps become nested entries.
 * Other objects go to a registered ObjectEncoder, a ValueEncoder through the shared valueContext,
 * enum numbering, or the fallback encoder. Nested messages go through encode, which runs the
 * encoder twice: once to measure the length, then once to write.
 */
package protobuf.encoding;

import encoderdefaults.DefaultEncoders;
import encoders.Encoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import protoenums.NumberedEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Writes objects in the protobuf wire format.
 */
public final class ProtobufWriter implements ObjectEncoderContext {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Map entries are written as small messages whose key uses tag 1 and whose value uses tag 2.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final DefaultEncoders IGNORE_ENCODER = new DefaultEncoders(1);
    /**
     * Both encoder maps are looked up by the exact runtime class, so a subclass does not match its
     * parent's encoder.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * encode temporarily replaces this with a counting stream, so every write goes through the
     * current field.
     */
    public OutputStream out;
    /**
     * One shared context; encodeObject resets its fields before each ValueEncoder call.
     */
    public final ProtobufValueContext valueContext = new ProtobufValueContext(this);

    static {
        Map<Class<?>, Object> map = new HashMap<Class<?>, Object>();
        map.put(Protobuf.class, new ProtobufAnnotation(1));
        KEY_DESCRIPTOR = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap<Class<?>, Object>(map)));

        Map<Class<?>, Object> map2 = new HashMap<Class<?>, Object>();
        map2.put(Protobuf.class, new ProtobufAnnotation(2));
        VALUE_DESCRIPTOR = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap<Class<?>, Object>(map2)));
    }

    public ProtobufWriter(ByteArrayOutputStream byteArrayOutputStream, Map map, Map map2, ObjectEncoder fallback) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = fallback;
    }

    /**
     * The tag comes from the Protobuf annotation stored in the descriptor's properties, so
     * KEY_DESCRIPTOR yields 1; a descriptor without one throws EncodingException.
     */
    public static int getTag(FieldDescriptor descriptor) {
        Protobuf protobuf = (Protobuf) ((Annotation) descriptor.properties.get(Protobuf.class));
        if (protobuf != null) {
            return ((ProtobufAnnotation) protobuf).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final void encodeDouble(FieldDescriptor descriptor, double value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0.0) {
            return;
        }
        // wire type 1: 64-bit
        writeVarInt32(getTag(descriptor) << 3 | 1);
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    /**
     * Wire type 0. For tag 1 and value 150, the output is 0x08, then 0x96 0x01. A negative value
     * is written as its unsigned 32-bit form, which takes five bytes.
     */
    public final void encodeInt(FieldDescriptor descriptor, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        writeVarInt32(getTag(descriptor) << 3);
        writeVarInt32(value);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, long value) throws IOException {
        // Unlike encodeInt, this has no flag and always omits zero.
        if (value != 0L) {
            writeVarInt32(getTag(descriptor) << 3);
            writeVarInt64(value);
        }
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, double value) throws IOException {
        encodeDouble(descriptor, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, Object value) throws IOException {
        encodeObject(descriptor, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, int value) throws IOException {
        encodeInt(descriptor, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, boolean value) throws IOException {
        encodeInt(descriptor, value ? 1 : 0, true);
        return this;
    }

    public final void encodeObject(FieldDescriptor descriptor, Object obj, boolean skipDefault) throws IOException {
        // A null value writes nothing, whatever skipDefault is.
        if (obj == null) {
            return;
        }
        // For tag 2 and the text hi, the output is 0x12, length 0x02, then the two UTF-8 bytes.
        if (obj instanceof CharSequence) {
            CharSequence sequence = (CharSequence) obj;
            if (skipDefault && sequence.length() == 0) {
                return;
            }
            // wire type 2: length-delimited
            writeVarInt32(getTag(descriptor) << 3 | 2);
            byte[] bytes = sequence.toString().getBytes(UTF8);
            writeVarInt32(bytes.length);
            out.write(bytes);
            return;
        }
        // Elements are written with skipDefault false so that zero or empty elements keep their
        // place; an empty collection writes nothing.
        if (obj instanceof Collection) {
            for (Object element : (Collection) obj) {
                encodeObject(descriptor, element, false);
            }
            return;
        }
        // Each entry becomes a length-delimited submessage under the map field's tag, written even
        // when it is empty.
        if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                encode(IGNORE_ENCODER, descriptor, entry, false);
            }
            return;
        }
        // Double and Float are tested before Number; otherwise longValue would truncate them to
        // integers.
        if (obj instanceof Double) {
            encodeDouble(descriptor, (Double) obj, skipDefault);
            return;
        }
        if (obj instanceof Float) {
            float floatValue = (Float) obj;
            if (!skipDefault || floatValue != 0.0F) {
                // wire type 5: 32-bit
                writeVarInt32(getTag(descriptor) << 3 | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
            return;
        }
        // Any other Number is widened to long, so an Integer -1 takes ten varint bytes here.
        if (obj instanceof Number) {
            long longValue = ((Number) obj).longValue();
            if (!skipDefault || longValue != 0L) {
                writeVarInt32(getTag(descriptor) << 3);
                writeVarInt64(longValue);
            }
            return;
        }
        if (obj instanceof Boolean) {
            encodeInt(descriptor, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarInt32(getTag(descriptor) << 3 | 2);
            writeVarInt32(bytes.length);
            out.write(bytes);
            return;
        }
        // Registered object encoders take precedence over value encoders, enum handling and the
        // fallback.
        Class objectType = obj.getClass();
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(objectType);
        if (objectEncoder != null) {
            encode(objectEncoder, descriptor, obj, skipDefault);
            return;
        }
        Class valueType = obj.getClass();
        Encoder valueEncoder = (ValueEncoder) valueEncoders.get(valueType);
        if (valueEncoder != null) {
            ProtobufValueContext context = valueContext;
            // Resets valueEncoded so that this encoder may write exactly one value.
            context.valueEncoded = false;
            context.fieldDescriptor = descriptor;
            context.inline = skipDefault;
            valueEncoder.encode(obj, context);
            return;
        }
        // NumberedEnum is tested first so that its explicit number wins over the ordinal; both
        // paths omit 0.
        if (obj instanceof NumberedEnum) {
            encodeInt(descriptor, ((NumberedEnum) obj).number, true);
            return;
        }
        if (obj instanceof Enum) {
            encodeInt(descriptor, ((Enum) obj).ordinal(), true);
            return;
        }
        encode(fallbackEncoder, descriptor, obj, skipDefault);
    }

    /**
     * Encodes the object once into a counting stream to learn its length, then writes
     * the length prefix and encodes it again into the real stream.
     */
    public final void encode(ObjectEncoder encoder, FieldDescriptor descriptor, Object obj, boolean skipDefault) throws IOException {
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        countingOutputStream.size = 0L;
        long size;
        try {
            OutputStream outputStream = this.out;
            this.out = countingOutputStream;
            try {
                encoder.encode(obj, this);
            } finally {
                // Restores the real stream even when the measuring pass throws.
                this.out = outputStream;
            }
            size = countingOutputStream.size;
        } catch (Throwable e) {
            try {
                countingOutputStream.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        countingOutputStream.close();
        // An empty nested message is skipped only when skipDefault is set; map entries and
        // collection elements still emit a key and length 0.
        if (skipDefault && size == 0L) {
            return;
        }
        writeVarInt32(getTag(descriptor) << 3 | 2);
        writeVarInt64(size);
        // The length prefix is correct only if the encoder writes the same bytes on both passes.
        encoder.encode(obj, this);
    }

    /**
     * Emits 7 bits per byte, lowest group first, and sets the high bit on every byte except the
     * last; 300 becomes 0xAC 0x02.
     */
    public final void writeVarInt32(int value) throws IOException {
        while ((value & -128) != 0) {
            this.out.write((value & 127) | 128);
            value >>>= 7;
        }
        this.out.write(value & 127);
    }

    /**
     * Same scheme over 64 bits, up to ten bytes; the int cast keeps the low bits, which the 127
     * mask trims to seven.
     */
    public final void writeVarInt64(long value) throws IOException {
        while (((-128) & value) != 0) {
            this.out.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.out.write(((int) value) & 127);
    }
}
