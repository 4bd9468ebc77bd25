// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.IO.MemoryStream.
package com.evdevex.javahelper.system.io;

import java.util.Arrays;

public class MemoryStreamSupport extends StreamSupport {
    private byte[] buffer;
    private int length;
    private int position;

    public MemoryStreamSupport() {
        this(new byte[0]);
    }

    public MemoryStreamSupport(byte[] buffer) {
        this.buffer = buffer;
        this.length = buffer.length;
    }

    @Override
    public int read(byte[] target, int offset, int count) {
        int read = Math.max(0, Math.min(count, length - position));
        System.arraycopy(buffer, position, target, offset, read);
        position += read;
        return read;
    }

    @Override
    public void write(byte[] source, int offset, int count) {
        int end = position + count;
        // Grows the buffer even when built over a given array, unlike .NET, whose
        // MemoryStream(byte[]) is not expandable and throws NotSupportedException.
        if (end > buffer.length)
            buffer = Arrays.copyOf(buffer, Math.max(end, buffer.length * 2));
        System.arraycopy(source, offset, buffer, position, count);
        position = end;
        length = Math.max(length, end);
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public void setPosition(long value) {
        position = (int) value;
    }

    // Whole contents regardless of position (also after dispose, as in .NET).
    public byte[] toArray() {
        return Arrays.copyOf(buffer, length);
    }
}
