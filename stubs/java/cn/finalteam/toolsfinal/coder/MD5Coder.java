/*
 * Stand-in for toolsfinal's coder.MD5Coder: the MD5 of a string's UTF-8 bytes as 32 lower-case hex digits.
 */
package cn.finalteam.toolsfinal.coder;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Coder {

    public static String getMD5Code(String info) {
        if (info == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(info.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
