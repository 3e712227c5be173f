package com.elnenix.ok99.ui.view.ebanner.Banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area of the guide screen that holds its pages; the guide screen gives it no pages.
 */
public class GuideBanner extends FrameLayout {

    public GuideBanner(Context context) {
        super(context);
    }

    public GuideBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
