/*
 * Picks an extension by reading up to 12 header bytes and matching them against JPEG, PNG, GIF,
 * BMP and WebP signatures, in that order. The String overload maps null to ".jpg" and otherwise
 * goes through the File overload. When no signature matches, the file name's own extension
 * decides.
 */
package com.elnenix.ok99.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The upload extension (with its dot) of an image, read from the file's first bytes.
 */
public class BitMapUtils {

    private BitMapUtils() {
    }

    public static String getImageType(String path) {
        return path == null ? ".jpg" : getImageType(new File(path));
    }

    /**
     * ".png", ".gif", ".bmp", ".webp" or ".jpg"; a file that can't be read or isn't recognised
     * keeps its own extension, else ".jpg".
     */
    public static String getImageType(File file) {
        // 12 bytes is the longest header checked; WebP needs bytes 8 to 11.
        byte[] head = new byte[12];
        int n = 0;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            int r;
            // read may return fewer bytes than asked, so it loops until 12 bytes are in or the
            // file ends; n counts only bytes actually read.
            while (n < head.length && (r = in.read(head, n, head.length - n)) > 0) {
                n += r;
            }
        } catch (IOException e) {
            // A read error counts as no header, so the result falls back to the name.
            n = 0;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Each check first requires n to be large enough, so a short file never matches on the
        // unfilled part of the buffer.
        if (n >= 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF) {
            return ".jpg";
        }
        if (n >= 8 && (head[0] & 0xFF) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return ".png";
        }
        if (n >= 6 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return ".gif";
        }
        if (n >= 2 && head[0] == 'B' && head[1] == 'M') {
            return ".bmp";
        }
        if (n >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            return ".webp";
        }
        String name = file == null ? "" : file.getName();
        int dot = name.lastIndexOf('.');
        // "photo.PNG" gives ".png"; "photo" or "photo." gives ".jpg".
        return dot >= 0 && dot < name.length() - 1 ? name.substring(dot).toLowerCase() : ".jpg";
    }
}
