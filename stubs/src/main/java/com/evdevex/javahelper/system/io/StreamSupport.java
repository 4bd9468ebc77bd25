// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.IO.Stream.
package com.evdevex.javahelper.system.io;

public abstract class StreamSupport {
    public abstract int read(byte[] buffer, int offset, int count);

    public abstract void write(byte[] buffer, int offset, int count);

    public abstract long getLength();

    public abstract void setPosition(long value);

    public void close() {
        dispose();
    }

    public void dispose() {
    }
}
