/*
 * Builds a general two-button or one-button message dialog whose title, content, button texts,
 * gravity and cancelability are stored by chained setters and applied in setUiBeforShow.
 * onCreateView inflates the views, and setUiBeforShow reads them, so it needs onCreateView to have
 * run first. The same dialog can later switch its content area into a progress bar with
 * setProgress and change its title with setDialogTitle. Cancel-button clicks call the listener and
 * then dismiss the dialog, while positive-button clicks only call the listener.
 */
package com.elnenix.ok99.ui.view.dialog.widget.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.dialog.widget.base.BaseDialog;
import com.elnenix.ok99.ui.view.widget.NumberProgressBar;

/**
 * 普通对话框。
 */
public class NormalAppDialog extends BaseDialog<NormalAppDialog> {

    public static final int BTN_COUNT_ONE = 1;
    public static final int BTN_COUNT_TWO = 2;

    private TextView mTitle;
    private TextView mCancle;
    private TextView mPositive;
    private TextView mContent;
    private NumberProgressBar mProgress;
    private View mContentContainer;

    private String mTitleText;
    private String mContentText;
    private String mCancelText;
    private String mPositiveText;
    /**
     * Two buttons are shown unless setBtnCount sets BTN_COUNT_ONE.
     */
    private int mBtnCount = BTN_COUNT_TWO;
    private OnAppBtnClickL mCancleBtnClickL;
    private OnAppBtnClickL mPositiveBtnClickL;
    private int mContentGravity;
    /**
     * Defaults to false, so unless setIsCancelable(true) is called the dialog becomes
     * non-cancelable when shown, even though the constructor made it cancelable.
     */
    private boolean mCancelable;
    /**
     * A free-form label that callers can set and read back; the dialog itself never reads it.
     */
    private String mTag;

    public NormalAppDialog(Context context) {
        super(context);
        widthScale(0.8f);
        setCancelable(true);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_normal_update, null);
        mTitle = (TextView) inflate.findViewById(R.id.dialog_view_title);
        mContentContainer = inflate.findViewById(R.id.dialog_content_container);
        mContent = (TextView) inflate.findViewById(R.id.dialog_view_content);
        mCancle = (TextView) inflate.findViewById(R.id.dialog_view_cancle);
        mPositive = (TextView) inflate.findViewById(R.id.dialog_view_positive);
        mProgress = (NumberProgressBar) inflate.findViewById(R.id.dialog_load_progress);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Only the false case is applied here, because the constructor already set the dialog
        // cancelable.
        if (!mCancelable) {
            setCancelable(mCancelable);
        }
        // The title visibility is changed only when text is given; otherwise the view keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(mTitleText);
        }

        if (TextUtils.isEmpty(mContentText)) {
            mContentText = "";
        }
        mContent.setText(mContentText);
        // A gravity of 0 means none was set, so the layout's gravity is kept.
        if (mContentGravity != 0) {
            mContent.setGravity(mContentGravity);
        }

        // Empty button labels fall back to the cancel and positive string resources.
        if (TextUtils.isEmpty(mCancelText)) {
            mCancelText = mContext.getString(R.string.cancel);
        }
        mCancle.setText(mCancelText);
        if (TextUtils.isEmpty(mPositiveText)) {
            mPositiveText = mContext.getString(R.string.positive);
        }
        mPositive.setText(mPositiveText);


        // In one-button mode the cancel button is hidden and the positive button gets a fixed 180
        // by 40 dp size.
        if (BTN_COUNT_ONE == mBtnCount) {
            mCancle.setVisibility(View.GONE);
            mPositive.setLayoutParams(new LinearLayout.LayoutParams(dp2px(180), dp2px(40)));
        }

        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancleBtnClickL != null) {
                    mCancleBtnClickL.onAppBtnClick(NormalAppDialog.this);
                }
                dismiss();
            }
        });

        // This handler does not dismiss, so the listener must close the dialog itself through the
        // dialog it receives.
        mPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPositiveBtnClickL != null) {
                    mPositiveBtnClickL.onAppBtnClick(NormalAppDialog.this);
                }
            }
        });
    }

    // --------setters for setting

    public NormalAppDialog setTitleText(String titleText) {
        mTitleText = titleText;
        return this;
    }

    public NormalAppDialog setContentText(String contentText) {
        mContentText = contentText;
        return this;
    }

    public NormalAppDialog setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public NormalAppDialog setPositiveText(String positiveText) {
        mPositiveText = positiveText;
        return this;
    }

    public NormalAppDialog setIsCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public NormalAppDialog setContentGravity(int gravity) {
        mContentGravity = gravity;
        return this;
    }

    public NormalAppDialog setBtnCount(int btnCount) {
        mBtnCount = btnCount;
        return this;
    }

    public NormalAppDialog setOnBtnClickL(OnAppBtnClickL cancleBtnClickL, OnAppBtnClickL positiveBtnClickL) {
        mCancleBtnClickL = cancleBtnClickL;
        mPositiveBtnClickL = positiveBtnClickL;
        return this;
    }

    /**
     * 设置progress。
     */
    public void setProgress(int progress) {
        if (mContentContainer != null && mContentContainer.getVisibility() == View.VISIBLE) {
            mContentContainer.setVisibility(View.GONE);
        }
        if (mProgress != null && mProgress.getVisibility() == View.GONE) {
            mProgress.setVisibility(View.VISIBLE);
        }
        if (null != mProgress && progress >= 0 && progress <= 100) {
            mProgress.setProgress(progress);
        }
    }

    /**
     * Makes the title visible if the layout hid it, then sets the text. The call is ignored before
     * the views exist.
     */
    public void setDialogTitle(String title) {
        if (mTitle != null && mTitle.getVisibility() == View.GONE) {
            mTitle.setVisibility(View.VISIBLE);
        }
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setDialogTitle(int titleId) {
        if (mTitle != null && mTitle.getVisibility() == View.GONE) {
            mTitle.setVisibility(View.VISIBLE);
        }
        if (mTitle != null) {
            mTitle.setText(titleId);
        }
    }

    public interface OnAppBtnClickL {
        void onAppBtnClick(NormalAppDialog dialog);
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }
}
