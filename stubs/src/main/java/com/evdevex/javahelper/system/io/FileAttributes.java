// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.IO.FileAttributes (flags).
package com.evdevex.javahelper.system.io;

public enum FileAttributes {
    ReadOnly(0x1), Hidden(0x2), System(0x4), Directory(0x10), Archive(0x20), Normal(0x80);

    private final int enumValue;

    FileAttributes(int enumValue) {
        this.enumValue = enumValue;
    }

    public int getEnumValue() {
        return enumValue;
    }
}
