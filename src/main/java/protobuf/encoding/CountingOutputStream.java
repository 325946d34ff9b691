/*
 * Output stream that stores nothing and only adds up how many bytes would have been written, which
 * lets a writer measure an encoding before emitting it.
 */
package protobuf.encoding;

import java.io.OutputStream;

/**
 * Discards everything written to it and only counts the bytes.
 */
public final class CountingOutputStream extends OutputStream {
    /**
     * Running total; a new instance starts at 0, and a long avoids overflow on large outputs.
     */
    public long size;

    @Override
    public final void write(int value) {
        size += 1;
    }

    @Override
    public final void write(byte[] toWrite) {
        size += toWrite.length;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        if (offset < 0 || offset > bytes.length || length < 0) {
            throw new IndexOutOfBoundsException();
        }
        int end = offset + length;
        // end < 0 catches int overflow; for example, offset 10 with length Integer.MAX_VALUE wraps
        // negative and is rejected.
        if (end > bytes.length || end < 0) {
            throw new IndexOutOfBoundsException();
        }
        size += length;
    }
}
