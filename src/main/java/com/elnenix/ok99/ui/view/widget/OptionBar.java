/*
 * Adds no behaviour: both constructors pass straight to OptionBar3, so this row looks and acts
 * exactly like it under its own class name.
 */
package com.elnenix.ok99.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A settings row: icon, title (setContent), sub-text (setSubText) and a "next" arrow. It is
 * OptionBar3, read from the same OptionBar layout attributes.
 */
public class OptionBar extends OptionBar3 {

    public OptionBar(Context context) {
        super(context);
    }

    public OptionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
