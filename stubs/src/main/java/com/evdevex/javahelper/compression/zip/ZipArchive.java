// Stand-in for the outside helper library com.evdevex.javahelper: a zip writer built on java.util.zip.
package com.evdevex.javahelper.compression.zip;

import com.evdevex.javahelper.system.io.FileAttributes;
import com.evdevex.javahelper.system.io.StreamSupport;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipArchive {
    private final Map<String, byte[]> items = new LinkedHashMap<String, byte[]>();

    public ZipArchive() {
    }

    // Reads data, a fresh stream, to its end; streams stay open; attributes are not stored (java.util.zip has no DOS attributes).
    public void addItem(String itemName, StreamSupport data, boolean controlStream, FileAttributes attributes) {
        byte[] bytes = new byte[(int) data.getLength()];
        data.read(bytes, 0, bytes.length);
        items.put(itemName, bytes);
    }

    public void save(StreamSupport output, boolean closeStream) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> item : items.entrySet()) {
                zip.putNextEntry(new ZipEntry(item.getKey()));
                zip.write(item.getValue());
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        byte[] zipped = bytes.toByteArray();
        output.write(zipped, 0, zipped.length);
    }

    public void close() {
        items.clear();
    }
}
