/*
 * Converts strings to and from Base64 with Android's NO_WRAP flag and UTF-8 on both sides, so
 * decoding an encoded value returns the original text.
 */
package com.elnenix.ok99.ui.fragment;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

 /**
  * Base64 编解码工具
  */
public class Base64Utils {

     /**
      * base64 编码
      *
      * @param val
      * @return String
      */

     public static String getBase64(String val) {

         // Null input yields an empty string, never null.
         String res = "";
         if (val != null) {
             try {
                 // NO_WRAP adds no line breaks; for example "hi" becomes "aGk=".
                 byte[] bt = Base64.encode(val.getBytes("utf-8"), Base64.NO_WRAP);
                 res = new String(bt, "utf-8");
             } catch (UnsupportedEncodingException e) {
                 e.printStackTrace();
             }

         }
         return res;
     }

     /**
      * base64 解码
      *
      * @param val
      * @return String
      */

     public static String getFromBase64(String val) {

         String res = "";
         if (val != null) {
             try {
                 // Invalid Base64 makes decode throw IllegalArgumentException, which is not caught
                 // here.
                 byte[] bt = Base64.decode(val, Base64.NO_WRAP);
                 res = new String(bt, "utf-8");
             } catch (UnsupportedEncodingException e) {
                 e.printStackTrace();
             }
         }
         return res;
     }
}
