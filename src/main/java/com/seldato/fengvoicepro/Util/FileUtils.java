/*
 * Saves and loads whole text files as UTF-8. saveStringToFile replaces any existing content and
 * passes I/O errors to the caller, while readFileToString reads the whole file into memory in 8 KB
 * chunks.
 */
package com.seldato.fengvoicepro.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    public static void saveStringToFile(String text, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            // Closed in finally, so the stream is released even when the write throws.
            out.close();
        }
    }

    // null on failure
    public static String readFileToString(File file) {
        try {
            InputStream in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            in.close();
            // Bytes are gathered first and decoded once at the end, so a multi-byte character
            // split across chunks is still decoded correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
