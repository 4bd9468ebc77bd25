// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.IO.File statics.
package com.evdevex.javahelper.system.io;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class FileSupport {
    private FileSupport() {
    }

    // ReadAllText: honours a UTF-8/UTF-16/UTF-32 byte order mark, else UTF-8.
    public static String readAllText(String path) throws IOException {
        byte[] b = Files.readAllBytes(Paths.get(path));
        int n = b.length;
        if (n >= 3 && (b[0] & 0xFF) == 0xEF && (b[1] & 0xFF) == 0xBB && (b[2] & 0xFF) == 0xBF)
            return decode(b, 3, StandardCharsets.UTF_8);
        if (n >= 4 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xFE && b[2] == 0 && b[3] == 0)
            return decode(b, 4, Charset.forName("UTF-32LE"));
        if (n >= 4 && b[0] == 0 && b[1] == 0 && (b[2] & 0xFF) == 0xFE && (b[3] & 0xFF) == 0xFF)
            return decode(b, 4, Charset.forName("UTF-32BE"));
        if (n >= 2 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xFE)
            return decode(b, 2, StandardCharsets.UTF_16LE);
        if (n >= 2 && (b[0] & 0xFF) == 0xFE && (b[1] & 0xFF) == 0xFF)
            return decode(b, 2, StandardCharsets.UTF_16BE);
        return decode(b, 0, StandardCharsets.UTF_8);
    }

    private static String decode(byte[] bytes, int offset, Charset charset) {
        return new String(bytes, offset, bytes.length - offset, charset);
    }
}
