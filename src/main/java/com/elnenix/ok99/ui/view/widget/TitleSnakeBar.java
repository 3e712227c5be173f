/*
 * Inflates a fixed title layout into this LinearLayout and holds on to its title TextView and
 * close ImageButton. Callers set the title text and the close click handler through those
 * references.
 */
package com.elnenix.ok99.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;

public class TitleSnakeBar extends LinearLayout {

    ImageButton mImageButtonClose;
    TextView mTextViewTitle;

    public TitleSnakeBar(Context context) {
        super(context);
        init(context);
    }

    public TitleSnakeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleSnakeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated layout as a child, so the findViewById
        // calls search within this bar.
        View root = View.inflate(context, R.layout.layout_title_snake_bar, this);
        mTextViewTitle = (TextView) root.findViewById(R.id.tv_title_snake_title);
        mImageButtonClose = (ImageButton) root.findViewById(R.id.ib_title_snake_close);
    }

    public void setOnCloseListener(OnClickListener listener) {
        if (mImageButtonClose != null) {
            // The listener is set directly on the close button, and a null listener clears it.
            mImageButtonClose.setOnClickListener(listener);
        }
    }

    /**
     * The int is treated as a string resource id, not as a number to display.
     */
    public void setTitleText(int id) {
        mTextViewTitle.setText(id);
    }

    public void setTitleText(String title) {
        mTextViewTitle.setText(title);
    }
}
