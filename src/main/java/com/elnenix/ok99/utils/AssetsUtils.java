/*
 * Opens an asset, reads it as UTF-8 and lets Gson build an object of the given class, closing the
 * stream in every case.
 */
package com.elnenix.ok99.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class AssetsUtils {

    private AssetsUtils() {
    }

    /**
     * Reads a UTF-8 JSON file from the assets and parses it with Gson; null when it can't be read.
     */
    public static <T> T getBean(Context context, String fileName, Class<T> clazz) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            // UTF-8 is given explicitly, so the device's default charset has no effect.
            Reader reader = new InputStreamReader(in, "UTF-8");
            return new Gson().fromJson(reader, clazz);
        } catch (IOException e) {
            LogUtils.e("AssetsUtils", "cannot read asset " + fileName + ": " + e);
            return null;
        } finally {
            // Closing the stream also frees what the reader wraps; a failure while closing is
            // ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
