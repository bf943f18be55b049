/*
 * Reads a whole asset file into a String chunk by chunk, so callers always get either the text or
 * an empty string.
 */
package com.dorronix.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {

    /**
     * Returns the named asset whole as UTF-8 text, or "" (never null) if it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        // Any IOException, including an asset that does not exist, prints its stack trace and ends
        // in ""; try-with-resources closes the stream on both paths.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
