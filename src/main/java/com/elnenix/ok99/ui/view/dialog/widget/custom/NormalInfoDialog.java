/*
 * Shows an info dialog, 80% of the screen wide, with one text block and a close control that
 * cancels it. Content is stored by setContentText and applied in setUiBeforShow, which needs the
 * views that onCreateView found.
 */
package com.elnenix.ok99.ui.view.dialog.widget.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.dialog.widget.base.BaseDialog;

public class NormalInfoDialog extends BaseDialog<NormalInfoDialog> {
    private TextView mContent;
    private String mContentText;
    private View mClose;

    public NormalInfoDialog(Context context) {
        super(context);
        widthScale(0.8f);
        setCancelable(true);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_normal_info, null);
        mContent = (TextView) inflate.findViewById(R.id.dialog_view_content);
        mClose = inflate.findViewById(R.id.dialog_view_close);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Null or empty content is shown as an empty string.
        if (TextUtils.isEmpty(mContentText)) {
            mContentText = "";
        }
        mContent.setText(mContentText);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public NormalInfoDialog setContentText(String contentText) {
        mContentText = contentText;
        return this;
    }
}
