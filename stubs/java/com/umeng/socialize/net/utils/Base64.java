/*
 * Stand-in for umeng socialize's net.utils.Base64 (a commons-codec copy): standard base64 with '='
 * padding; chunked output breaks lines every 76 characters with CRLF and ends with CRLF.
 */
package com.umeng.socialize.net.utils;

public class Base64 {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private static final int LINE_LENGTH = 76;

    public static byte[] encodeBase64(byte[] data, boolean isChunked) {
        if (data == null) {
            return null;
        }
        StringBuilder out = new StringBuilder((data.length + 2) / 3 * 4 + data.length / 38 + 2);
        int line = 0;
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
            char[] quad = {
                    ALPHABET[b0 >> 2],
                    ALPHABET[((b0 & 0x3) << 4) | (b1 >> 4)],
                    i + 1 < data.length ? ALPHABET[((b1 & 0xf) << 2) | (b2 >> 6)] : '=',
                    i + 2 < data.length ? ALPHABET[b2 & 0x3f] : '='};
            for (char c : quad) {
                out.append(c);
                if (isChunked && ++line == LINE_LENGTH) {
                    out.append("\r\n");
                    line = 0;
                }
            }
        }
        if (isChunked && line > 0) {
            out.append("\r\n");
        }
        int n = out.length();
        byte[] bytes = new byte[n];
        for (int i = 0; i < n; i++) {
            bytes[i] = (byte) out.charAt(i);
        }
        return bytes;
    }
}
