/*
 * One-method callback through which emoticon cells report taps; T is the page's emoticon type.
 */
package com.elnenix.ok99.utils.keyboard.interfaces;

/**
 * Told when an emoticon cell is tapped; actionType is one of utils.filter.Constants, and isDelBtn
 * marks the page's delete cell (then o may be null).
 */
public interface EmoticonClickListener<T> {

    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
