/*
 * Shows a full-height panel, without background dimming, that offers one or two option bars and a
 * submit button, with a wheel picker shared by both options. Tapping an option loads its list into
 * the wheel and records in mSelectType which option is being edited. The wheel's positive button
 * writes the picked item into that option's selection and sub text. Submit checks the required
 * selections, passes them to the listener and cancels, while taps on either space view dismiss the
 * dialog. Titles, lists, defaults and the commit text are stored by chained setters and applied in
 * setUiBeforShow.
 */
package com.elnenix.ok99.ui.view.dialog.widget.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.dialog.widget.base.BottomBaseDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;

import java.util.List;

/**
 * 顶部弹框选择器
 */
public class TopSelectDialog<M, N> extends BottomBaseDialog<TopSelectDialog<M, N>> implements View.OnClickListener {
    private static final String SELECT_TYPE_FIRST = "first";
    private static final String SELECT_TYPE_SECOND = "second";
    private View mRootView;
    private LinearLayout mLayoutTopPicker;
    private View mLine2;
    private View topSpaceView;
    private OptionBar2 mObSelectOption1;
    private OptionBar2 mObSelectOption2;
    private TextView mDialogBtnSubmit;
    private View mViewTopSpace;
    private LinearLayout mLayoutBottomPicker;
    private WheelPicker mWheelPicker;
    private TextView mDialogViewCancel;
    private TextView mDialogViewPositive;

    private String mTitleText1;
    private String mTitleText2;
    private List<M> mSelectData1;
    private List<N> mSelectData2;
    private String mCommitText;
    private OnCommitListener<M, N> mListener;
    private M selectedOption1;
    private N selectedOption2;
    /**
     * Says which option the wheel is editing, SELECT_TYPE_FIRST or SELECT_TYPE_SECOND. It is set
     * by each option-bar tap before the wheel can be confirmed.
     */
    private String mSelectType;
    /**
     * With two lists and this true, submit does nothing until both options are picked.
     */
    private boolean isNeedBoth = true;

    public TopSelectDialog(Context context) {
        super(context);
        dimEnabled(false);
        heightScale(1.0f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView() {
        mRootView = View.inflate(mContext, R.layout.dialog_top_picker, null);
        mLayoutTopPicker = (LinearLayout) mRootView.findViewById(R.id.layout_top_picker);
        mLine2 = mRootView.findViewById(R.id.line2);
        topSpaceView = mRootView.findViewById(R.id.top_space_view);
        mObSelectOption1 = (OptionBar2) mRootView.findViewById(R.id.ob_select_option1);
        mObSelectOption2 = (OptionBar2) mRootView.findViewById(R.id.ob_select_option2);
        mDialogBtnSubmit = (TextView) mRootView.findViewById(R.id.dialog_btn_submit);
        mViewTopSpace = mRootView.findViewById(R.id.view_top_space);
        mLayoutBottomPicker = (LinearLayout) mRootView.findViewById(R.id.layout_bottom_picker);
        mWheelPicker = (WheelPicker) mRootView.findViewById(R.id.wheel_picker);
        mDialogViewCancel = (TextView) mRootView.findViewById(R.id.dialog_view_cancel);
        mDialogViewPositive = (TextView) mRootView.findViewById(R.id.dialog_view_positive);
        return mRootView;
    }

    @Override
    public void setUiBeforShow() {
        // Sets the top spacer to the theme's action bar height. If the theme does not resolve that
        // attribute, the layout's height is kept.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topSpaceView.getLayoutParams();
        TypedValue tv = new TypedValue();
        if (mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            params.height = TypedValue.complexToDimensionPixelSize(tv.data, mContext.getResources().getDisplayMetrics());
            topSpaceView.setLayoutParams(params);
        }
        mObSelectOption1.setContent(mTitleText1);
        mObSelectOption2.setContent(mTitleText2);
        // Default selections from setDefaultData are shown as sub text through toString(), even if
        // they are not in the lists.
        if (selectedOption1 != null) {
            mObSelectOption1.setSubText(selectedOption1.toString());
        }
        if (selectedOption2 != null) {
            mObSelectOption2.setSubText(selectedOption2.toString());
        }
        // A null second list means single-option mode: the second bar and its divider are hidden,
        // and submit needs only the first option.
        if (mSelectData2 == null) {
            mObSelectOption2.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);
        }
        if (mCommitText != null) {
            mDialogBtnSubmit.setText(mCommitText);
        }

        mObSelectOption1.setOnClickListener(this);
        mObSelectOption2.setOnClickListener(this);
        mDialogBtnSubmit.setOnClickListener(this);
        mDialogViewCancel.setOnClickListener(this);
        mDialogViewPositive.setOnClickListener(this);
        mViewTopSpace.setOnClickListener(this);
        topSpaceView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ob_select_option1:
                mSelectType = SELECT_TYPE_FIRST;
                // The one wheel is reused, so its data is replaced on every open to match the
                // tapped option.
                mWheelPicker.setData(mSelectData1);
                mLayoutBottomPicker.setVisibility(View.VISIBLE);

                break;
            case R.id.ob_select_option2:
                mSelectType = SELECT_TYPE_SECOND;
                mWheelPicker.setData(mSelectData2);
                mLayoutBottomPicker.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_btn_submit:
                // In single-option mode a missing first selection blocks submit, and the listener
                // receives null for the second option.
                if (mSelectData2 == null) {
                    if (selectedOption1 == null) {
                        return;
                    }
                    if (mListener != null) {
                        mListener.onCommit(selectedOption1, null);
                    }
                } else {
                    // When isNeedBoth is false, either selection may be null: with only the first
                    // picked, the listener gets (option1, null).
                    if (isNeedBoth && (selectedOption1 == null || selectedOption2 == null)) {
                        return;
                    }
                    if (mListener != null) {
                        mListener.onCommit(selectedOption1, selectedOption2);
                    }
                }
                // Cancel runs only when submit passed its checks, whether or not a listener is
                // set.
                cancel();

                break;
            case R.id.top_space_view:
            case R.id.view_top_space:
                // Taps on the space outside the panel close the dialog with dismiss, not cancel.
                dismiss();
                break;
            case R.id.dialog_view_cancel:
                mLayoutBottomPicker.setVisibility(View.GONE);
                break;
            case R.id.dialog_view_positive:
                mLayoutBottomPicker.setVisibility(View.GONE);
                // The wheel's current position indexes the list of the option being edited. For
                // example, position 2 with mSelectType first gives mSelectData1.get(2). Any other
                // mSelectType value falls through to the second list.
                int position = mWheelPicker.getCurrentItemPosition();
                if (TextUtils.equals(mSelectType, SELECT_TYPE_FIRST)) {
                    selectedOption1 = mSelectData1.get(position);
                    mObSelectOption1.setSubText(selectedOption1.toString());
                } else {
                    selectedOption2 = mSelectData2.get(position);
                    mObSelectOption2.setSubText(selectedOption2.toString());
                }
                break;
            default:
                break;
        }
    }

    public interface OnCommitListener<M, N> {
        void onCommit(M m, N n);
    }

    public TopSelectDialog setTitles(String title1, String title2) {
        mTitleText1 = title1;
        mTitleText2 = title2;
        return this;
    }

    /**
     * Passing null for the second list switches the dialog to single-option mode.
     */
    public TopSelectDialog setSelectData(List<M> data1, List<N> data2) {
        mSelectData1 = data1;
        mSelectData2 = data2;
        return this;
    }

    /**
     * Sets the starting selections. These count as picked for submit's checks even if the wheel is
     * never opened.
     */
    public TopSelectDialog setDefaultData(M data1, N data2) {
        selectedOption1 = data1;
        selectedOption2 = data2;
        return this;
    }

    public TopSelectDialog setCommitText(String commitText) {
        mCommitText = commitText;
        return this;
    }

    /**
     * 顶部弹框中两个选项是否都是必选的
     */
    public TopSelectDialog isNeedBoth(boolean isNeedBoth) {
        this.isNeedBoth = isNeedBoth;
        return this;
    }

    public TopSelectDialog setOnCommitListener(OnCommitListener<M, N> listener) {
        mListener = listener;
        return this;
    }
}
