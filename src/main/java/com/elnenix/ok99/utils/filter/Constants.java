package com.elnenix.ok99.utils.filter;

/**
 * Action types reported by the emoticon cells to EmoticonClickListener.
 */
public class Constants {

    /** A text emoticon (or its page's delete cell) was tapped. */
    public static final int EMOTICON_CLICK_TEXT = 1;
    /** A big image emoticon (or its page's delete cell) was tapped. */
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
