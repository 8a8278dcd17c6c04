/*
 * Copies every entry listed directly under one asset folder into the root of the app's external
 * files directory, keeping each file name. If the listing fails, nothing is copied. A failure on
 * one file is logged, and the loop moves on to the next.
 */
package com.cydeno.zainhr.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetUtils {

    public static void copyAssets(Context context, String folder) {
        AssetManager assetManager = context.getAssets();
        // Starts as an empty array, so the loop simply does nothing when listing throws.
        String[] files = new String[0];
        try {
            files = assetManager.list(folder);
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }
        for (String filename : files) {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open(folder + File.separator + filename);
                File outFile = new File(context.getExternalFilesDir(null), filename);
                // FileOutputStream truncates an existing file, so a repeated call overwrites
                // earlier copies.
                out = new FileOutputStream(outFile);
                copyStream(in, out);
            } catch (IOException e) {
                Log.e("AssetsUtils", "Failed to copy asset file: " + filename, e);
            } finally {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output close.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }
            }
        }
    }

    private static void copyStream(InputStream source, OutputStream target) throws IOException {
        // Copies in 1024-byte chunks. The caller owns both streams, so they are not closed here.
        byte[] buf = new byte[1024];
        int len;
        // read returns the count actually filled, so only len bytes are written; a 2500-byte asset
        // goes out as 1024, 1024 and 452 bytes.
        while ((len = source.read(buf)) != -1) {
            target.write(buf, 0, len);
        }
    }
}
