/*
 * Turns HTML into plain text with a fixed series of regex and literal replacements; null gives "".
 */
package com.elnenix.ok99.utils;

public class FormUtils {

    private FormUtils() {
    }

    /**
     * Strips HTML: drops script/style blocks and tags, decodes the common entities and trims.
     */
    public static String htmlFilter(String html) {
        if (html == null) {
            return "";
        }
        // Order matters: script and style blocks go first with their content; <br> becomes a
        // newline before all tags are stripped; &amp; is decoded last, so "&amp;lt;" gives "&lt;",
        // not "<".
        String text = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<br\\s*/?>", "\n")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
        return text.trim();
    }
}
