/*
 * Shows a full-height, undimmed dialog that collects a typed name, a province, a city within that
 * province and one item from a caller-supplied list, then passes them to a listener on submit.
 * onCreateView inflates the layout and binds every view; setUiBeforShow sizes the top spacer and
 * fills the item row from mTitleText4 and q, so setTitles and setDefaultData only show if they
 * were called before it runs. onClick drives the rest: each option row loads its list into the one
 * shared WheelPicker and records mSelectType, and the positive button reads the wheel position
 * back into the selection that mSelectType names.
 */
package com.elnenix.ok99.ui.view.dialog.widget.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.model.ProvinceModel;
import com.elnenix.ok99.ui.view.dialog.widget.base.BottomBaseDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.AssetsUtils;
import com.elnenix.ok99.utils.KeyboardUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.List;

/**
 * 顶部的选择框
 */
public class TopSelectDialog2<Q> extends BottomBaseDialog<TopSelectDialog2<Q>> implements View.OnClickListener {
        private LinearLayout mLayoutTopPicker;
        private View mLine2;
        private View topSpaceView;
        private EditText mObSelectOption1;
        private OptionBar2 mObSelectOption2, mObSelectOption3, mObSelectOption4;
        private TextView mDialogBtnSubmit;
        private LinearLayout mLayoutBottomPicker;
        private WheelPicker mWheelPicker;
        private TextView mDialogViewCancel, mDialogViewPositive;
        private String mTitleText4;

        private static final String SELECT_TYPE_FIRST = "first";
        private static final String SELECT_TYPE_SECOND = "second";
        private static final String SELECT_TYPE_THREE = "three";
        private static final String SELECT_TYPE_FOUR = "four";
        /**
         * Records which option row last filled the wheel, so the positive button knows which list
         * the wheel index belongs to; it stays null until a row is tapped.
         */
        private String mSelectType;

        private View mRootView;
        private List<Q> mSelectData4;
        /**
         * Current pick from mSelectData4, first seeded by setDefaultData; when non-null it lets
         * submit proceed even with an empty name, and its toString is used as the row label.
         */
        private Q q;
        private OnCommitListener<Q> mListener;
        private View mViewTopSpace;


        public TopSelectDialog2(Context context) {
                super(context);
                dimEnabled(false);
                // No dimming behind the dialog; the spacer views above the content dismiss it when
                // tapped, as handled in onClick.
                heightScale(1f);
        }


        @Override
        public View onCreateView() {
                mRootView = View.inflate(mContext, R.layout.dialog_top_picker2, null);
                mLayoutTopPicker = mRootView.findViewById(R.id.layout_top_picker);
                mLine2 = mRootView.findViewById(R.id.line2);
                topSpaceView = mRootView.findViewById(R.id.top_space_view);
                mObSelectOption1 = mRootView.findViewById(R.id.ob_select_option1);
                mObSelectOption2 = mRootView.findViewById(R.id.ob_select_option2);
                mObSelectOption3 = mRootView.findViewById(R.id.ob_select_option3);
                mObSelectOption4 = mRootView.findViewById(R.id.ob_select_option4);
                mDialogBtnSubmit = mRootView.findViewById(R.id.dialog_btn_submit);


                mViewTopSpace = mRootView.findViewById(R.id.view_top_space);
                mLayoutBottomPicker = mRootView.findViewById(R.id.layout_bottom_picker);
                mWheelPicker = mRootView.findViewById(R.id.wheel_picker);
                mDialogViewCancel = mRootView.findViewById(R.id.dialog_view_cancel);
                mDialogViewPositive = mRootView.findViewById(R.id.dialog_view_positive);
                return mRootView;
        }

        @Override
        public void setUiBeforShow() {
                //动态获取
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpaceView.getLayoutParams();
                final TypedValue tv = new TypedValue();
                // The spacer takes the theme's action bar height only if the attribute resolves;
                // otherwise it keeps the height from the layout. For example, 56dp on a density-3
                // screen gives 168 pixels.
                if (mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                        int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, mContext.getResources().getDisplayMetrics());
                        layoutParams.height = actionBarHeight;
                        topSpaceView.setLayoutParams(layoutParams);
                }

                // Sets the row's content from mTitleText4, which is null if setTitles was never
                // called.
                mObSelectOption4.setContent(mTitleText4);
                if (q != null) {
                        mObSelectOption4.setSubText(q.toString());
                }


                mObSelectOption2.setOnClickListener(this);
                mObSelectOption3.setOnClickListener(this);
                mObSelectOption4.setOnClickListener(this);
                mDialogBtnSubmit.setOnClickListener(this);
                mDialogViewCancel.setOnClickListener(this);
                mDialogViewPositive.setOnClickListener(this);
                mViewTopSpace.setOnClickListener(this);
                // Both spacer views share the listener, so either one closes the dialog in
                // onClick.
                topSpaceView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
                switch (v.getId()) {
                        case R.id.ob_select_option2:
                                //选择省市
                                KeyboardUtils.hideSoftInput((Activity) mContext);
                                mSelectType = SELECT_TYPE_SECOND;
                                // The province list is read again from the sheng.json asset on
                                // every tap and replaces mSelectData2 before the wheel gets it.
                                ProvinceModel provinceModel = AssetsUtils.getBean(mContext, "sheng.json", ProvinceModel.class);
                                mSelectData2 = provinceModel.getItems();
                                mWheelPicker.setData(mSelectData2);
                                mLayoutBottomPicker.setVisibility(View.VISIBLE);
                                break;
                        case R.id.ob_select_option3:
                                //选择市
                                KeyboardUtils.hideSoftInput((Activity) mContext);
                                mSelectType = SELECT_TYPE_THREE;
                                // mSelectType has already become THREE here, but with no province
                                // the method returns before the wheel is shown, so the positive
                                // button cannot be reached for this type.
                                if (currentProvinceBean == null) {
                                        ToastUtils.showShort(R.string.hint_choice_province_first);
                                        return;
                                }
                                mSelectData3 = currentProvinceBean.getCitys();
                                mWheelPicker.setData(mSelectData3);
                                mLayoutBottomPicker.setVisibility(View.VISIBLE);
                                break;
                        case R.id.ob_select_option4:
                                KeyboardUtils.hideSoftInput((Activity) mContext);
                                mSelectType = SELECT_TYPE_FOUR;
                                // Hands the wheel the list from setSelectData; if it was never
                                // set, the wheel gets null.
                                mWheelPicker.setData(mSelectData4);
                                mLayoutBottomPicker.setVisibility(View.VISIBLE);
                                break;
                        case R.id.view_top_space:
                        case R.id.top_space_view:
                                dismiss();
                                break;
                        case R.id.dialog_btn_submit:
                                //提交
                                String bookName = mObSelectOption1.getText().toString().trim();
                                // Submit needs a non-blank trimmed name or a chosen item; for
                                // example "  " with q null returns and keeps the dialog open.
                                // Province and city are not required and reach the listener as
                                // null if unchosen.
                                if (TextUtils.isEmpty(bookName) && q == null) {
                                        return;
                                }
                                if (mListener != null) {
                                        mListener.onCommit(bookName, currentProvinceBean, currentCityBean, q);
                                }
                                // Closes the dialog only after the listener has run.
                                cancel();
                                break;
                        case R.id.dialog_view_positive:
                                //选择确定
                                mLayoutBottomPicker.setVisibility(View.GONE);
                                // This index refers to whichever list was last loaded into the
                                // wheel, which is the one matching mSelectType, since every row
                                // that sets the type also loads the wheel before it becomes
                                // visible.
                                int cuurent = mWheelPicker.getCurrentItemPosition();
                                if (TextUtils.equals(mSelectType, SELECT_TYPE_SECOND)) {
                                        currentProvinceBean = mSelectData2.get(cuurent);
                                        mObSelectOption2.setSubText(currentProvinceBean.toString());
                                        // A new province clears the city, because the city list
                                        // comes from the chosen province; picking Province A, then
                                        // City X, then Province B leaves the city empty until it
                                        // is picked again.
                                        currentCityBean = null;
                                        mObSelectOption3.setSubText("");
                                } else if (TextUtils.equals(mSelectType, SELECT_TYPE_THREE)) {
                                        currentCityBean = mSelectData3.get(cuurent);
                                        mObSelectOption3.setSubText(currentCityBean.toString());
                                } else if (TextUtils.equals(mSelectType, SELECT_TYPE_FOUR)) {
                                        // Stores the picked item and shows its toString on the
                                        // row, overwriting any default from setDefaultData.
                                        q = mSelectData4.get(cuurent);
                                        mObSelectOption4.setSubText(q.toString());
                                }

                                break;
                        case R.id.dialog_view_cancel:
                                // Hides the wheel without changing any selection.
                                mLayoutBottomPicker.setVisibility(View.GONE);
                                break;
                        default:
                                break;
                }
        }


        /**
         * Like the other setters, returns the dialog for chaining and is read when the UI is set
         * up.
         */
        public TopSelectDialog2 setTitles(String title4) {
                this.mTitleText4 = title4;
                return this;
        }

        public TopSelectDialog2 setSelectData(List<Q> selectData) {
                this.mSelectData4 = selectData;
                return this;
        }

        public TopSelectDialog2 setDefaultData(Q q) {
                this.q = q;
                return this;
        }


        /**
         * Without a listener, submit still validates and closes the dialog but reports nothing.
         */
        public TopSelectDialog2 setOnCommitListener(OnCommitListener<Q> listener) {
                this.mListener = listener;
                return this;
        }

        /**
         * 提交监听
         */
        public interface OnCommitListener<T> {
                /**
                 * Receives the trimmed name, the province and city (each possibly null) and the
                 * chosen item of type T (possibly null when a name was given).
                 */
                void onCommit(String bookName, ProvinceModel.ProvinceBean provinceBean, ProvinceModel.ProvinceBean.CitysBean city, T t);
        }


        /**
         * 省份数据
         */
        List<ProvinceModel.ProvinceBean> mSelectData2;
        /**
         * Province chosen through the wheel; required before the city row opens, and its getCitys
         * supplies the city list.
         */
        private ProvinceModel.ProvinceBean currentProvinceBean;

        /**
         * 城市数据
         */
        List<ProvinceModel.ProvinceBean.CitysBean> mSelectData3;
        /**
         * City chosen from the current province's list; reset to null whenever a new province is
         * confirmed.
         */
        private ProvinceModel.ProvinceBean.CitysBean currentCityBean;
}
