/*
 * Shows a loading dialog with a spinning CircleProgressBar above a line of text, built in code
 * without a layout file. onCreateView only creates the two views. setUiBeforShow then applies
 * size, colors and text from the fields, so the color and size setters take effect on the next
 * show.
 */
package com.elnenix.ok99.ui.view.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.ui.view.dialog.widget.base.BaseDialog;
import com.elnenix.ok99.ui.view.materialloadingprogressbar.CircleProgressBar;
import com.elnenix.ok99.utils.SizeUtils;

public class LoadingDialog extends BaseDialog<LoadingDialog> {
    /**
     * Text size in sp, applied with COMPLEX_UNIT_SP in setUiBeforShow.
     */
    protected float mLoadTextSize=15;
    protected int mLoadTextColor = Color.parseColor("#ffffff");
    protected int mLoadSpinColor = Color.parseColor("#ffffff");
    protected String mContent;
    private TextView mTextView;
    private CircleProgressBar mProgress;

    public LoadingDialog(Context context) {
        super(context);
        // Passes 0.8 to widthScale and turns off closing on outside taps.
        widthScale(0.8f);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        LinearLayout llRoot = new LinearLayout(mContext);
        llRoot.setOrientation(LinearLayout.VERTICAL);
        llRoot.setGravity(Gravity.CENTER);

        mProgress = new CircleProgressBar(mContext);
        mTextView = new TextView(mContext);

        llRoot.addView(mProgress);
        llRoot.addView(mTextView);
        return llRoot;
    }

    @Override
    public void setUiBeforShow() {
        // The spinner is a fixed 80dp square, converted to pixels for its layout params.
        int progressSize = SizeUtils.dp2px(mContext,80);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(progressSize, progressSize);
        mProgress.setLayoutParams(progressParams);
        mProgress.setCircleBackgroundEnabled(false);
        mProgress.setColorSchemeColors(mLoadSpinColor);


        LinearLayout.LayoutParams textviewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 15dp side margins keep the text off the dialog edges; top and bottom margins are zero.
        textviewParams.setMargins(dp2px(15f), 0, dp2px(15f), 0);
        mTextView.setTextColor(mLoadTextColor);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mLoadTextSize);
        mTextView.setText(mContent);
        mTextView.setLayoutParams(textviewParams);
    }

    public Context getInnerContext() {
        return this.mContext;
    }

    public LoadingDialog contentTextColor(int mLoadTextColor) {
        this.mLoadTextColor = mLoadTextColor;
        return this;
    }

    public LoadingDialog contentTextSize(float mLoadTextSize) {
        this.mLoadTextSize = mLoadTextSize;
        return this;
    }

    /**
     * The text view exists only after onCreateView. Before that the text is stored and applied in
     * setUiBeforShow; after it, the shown text updates at once.
     */
    public LoadingDialog contentText(String content) {
        this.mContent = content;
        if (mTextView != null) {
            mTextView.setText(mContent);
        }
        return this;
    }
}
