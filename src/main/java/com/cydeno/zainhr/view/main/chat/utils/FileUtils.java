/*
 * Whole-file text helpers: read collects every byte before decoding them as UTF-8, and write
 * replaces any existing content with the text's UTF-8 bytes.
 */
package com.cydeno.zainhr.view.main.chat.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes a cache file's whole text (UTF-8).
 */
public class FileUtils {

    public static String read(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } finally {
            // Runs even when reading or decoding throws, so the stream is always closed.
            in.close();
        }
    }

    public static void write(File file, String text) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public static void delete(File file) {
        file.delete();
    }
}
