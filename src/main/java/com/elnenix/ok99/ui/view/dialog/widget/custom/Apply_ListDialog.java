/*
 * Dialog that lets the user pick one item from a list plus a start and an end date, then hands
 * them to an OnCommitListener. Callers configure it with the chained setters before showing it,
 * and setUiBeforShow fills the three option bars from that stored state. Tapping the first bar
 * loads mSelectData1 into the wheel picker panel, and the panel's confirm button stores the item
 * at the wheel position. The second and third bars open a system date picker that writes mBirthday
 * or mBirthday1. Submit falls back to the preset dates for any date not picked, checks the
 * required selections, calls onCommit and closes the dialog.
 */
package com.elnenix.ok99.ui.view.dialog.widget.custom;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.dialog.widget.base.BottomBaseDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.CalendarUtils;

import java.util.Calendar;
import java.util.List;

public class Apply_ListDialog<M, N> extends BottomBaseDialog<Apply_ListDialog<M, N>>
        implements View.OnClickListener {

    /**
     * Values of mSelectType; the wheel's confirm button compares against SELECT_TYPE_FIRST to
     * decide which list its position indexes into.
     */
    private static final String SELECT_TYPE_FIRST = "first";
    private static final String SELECT_TYPE_SECOND = "second";

    private View mRootView;

    private LinearLayout mLayoutTopPicker;
    private OptionBar2 mObSelectOption1;
    private View mLine2;
    private OptionBar2 mObSelectOption2;
    private OptionBar2 mObSelectOption3;
    private TextView mDialogBtnSubmit;
    private View mViewTopSpace;
    private LinearLayout mLayoutBottomPicker;
    private WheelPicker mWheelPicker;
    private TextView mDialogViewCancel;
    private TextView mDialogViewPositive;
    private View topSpaceView;

    private String mTitleText1;
    private String mTitleText2;
    /**
     * Preset dates from setTitles; they are shown as sub-text on bars two and three and are used
     * on submit when no date was picked.
     */
    private String mStart_date;
    private String mEnd_date;

    private List<M> mSelectData1;
    private List<N> mSelectData2;

    private M selectedFirst;
    private N selectedSecond;

    private String mSelectType;
    private String mCommitText;

    /**
     * Start and end dates that submit passes to the listener, either formatted by appendDate from
     * the date pickers or copied from the presets.
     */
    private String mBirthday;
    private String mBirthday1;

    /**
     * With a second list set, submit returns without committing unless both selectedFirst and
     * selectedSecond are non-null; without a second list this flag is ignored.
     */
    private boolean isNeedBoth = true;
    /**
     * Cleared when the user picks a date, so submit keeps the picked value instead of the preset;
     * both flags are set back to true on every submit.
     */
    private boolean useDefaultStartDate = true;
    private boolean useDefaultEndDate = true;
    private OnCommitListener<M> mListener;
    public Context context;

    /**
     * Sets up the base dialog with no dim and a height scale of 1; both back press and outside
     * taps cancel it.
     */
    public Apply_ListDialog(Context context) {
        super(context);
        this.context = context;
        dimEnabled(false);
        heightScale(1f);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView() {
        // Views are kept in fields because setUiBeforShow and onClick read them after inflation.
        mRootView = View.inflate(mContext, R.layout.dialog_top_picker3, null);

        mLayoutTopPicker = mRootView.findViewById(R.id.layout_top_picker);
        mLine2 = mRootView.findViewById(R.id.line2);
        topSpaceView = mRootView.findViewById(R.id.top_space_view);
        mObSelectOption1 = mRootView.findViewById(R.id.ob_select_option1);
        mObSelectOption2 = mRootView.findViewById(R.id.ob_select_option2);
        mObSelectOption3 = mRootView.findViewById(R.id.ob_select_option3);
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
        // When the theme defines actionBarSize, the top spacer is resized to that pixel height;
        // otherwise it keeps the height from the layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topSpaceView.getLayoutParams();
        TypedValue typedValue = new TypedValue();
        if (mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            // 获取 actionBarSize 实际高度
            params.height = TypedValue.complexToDimensionPixelSize(typedValue.data, mContext.getResources().getDisplayMetrics());
            topSpaceView.setLayoutParams(params);
        }
        mObSelectOption1.setContent(mTitleText1);
        mObSelectOption2.setContent(mTitleText2);
        mObSelectOption3.setContent("申请结束时间");
        mObSelectOption2.setSubText(mStart_date);
        mObSelectOption3.setSubText(mEnd_date);
        // Without a default first item, element 0 of mSelectData1 is preselected, so mSelectData1
        // must be non-null and non-empty by now or get(0) throws.
        if (selectedFirst != null) {
            mObSelectOption1.setSubText(selectedFirst.toString());
        } else {
            selectedFirst = mSelectData1.get(0);
            mObSelectOption1.setSubText(selectedFirst.toString());
        }
        if (selectedSecond != null) {
            mObSelectOption2.setSubText(selectedSecond.toString());
        }
        // A null second list hides the second bar and its divider line.
        if (mSelectData2 == null) {
            mObSelectOption2.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);
        }
        if (mCommitText != null) {
            mDialogBtnSubmit.setText(mCommitText);
        }

        // Every clickable view is routed to onClick, which tells them apart by view id.
        mObSelectOption1.setOnClickListener(this);
        mObSelectOption2.setOnClickListener(this);
        mObSelectOption3.setOnClickListener(this);
        mDialogBtnSubmit.setOnClickListener(this);
        mDialogViewCancel.setOnClickListener(this);
        mDialogViewPositive.setOnClickListener(this);
        mViewTopSpace.setOnClickListener(this);
        topSpaceView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on either top spacer dismisses the dialog.
            case R.id.top_space_view:
            case R.id.view_top_space:
                this.dismiss();
                break;
            case R.id.ob_select_option1:
                // Records which list the wheel now shows, so the confirm button indexes the
                // matching list.
                mSelectType = SELECT_TYPE_FIRST;
                mWheelPicker.setData(mSelectData1);
                mLayoutBottomPicker.setVisibility(View.VISIBLE);
                break;
            case R.id.ob_select_option2:
                showDatePickerDialog(new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        useDefaultStartDate = false;
                        // month is zero-based
                        mBirthday = appendDate(year, month + 1, dayOfMonth);
                        mObSelectOption2.setSubText(mBirthday);
                    }
                });
                break;
            case R.id.ob_select_option3:
                showDatePickerDialog(new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        useDefaultEndDate = false;
                        // month is zero-based
                        mBirthday1 = appendDate(year, month + 1, dayOfMonth);
                        mObSelectOption3.setSubText(mBirthday1);
                    }
                });
                break;
            case R.id.dialog_btn_submit:
                // Only dates the user did not pick are replaced by the presets; picked values in
                // mBirthday and mBirthday1 are kept.
                if (useDefaultStartDate) {
                    mBirthday = mStart_date;
                }
                if (useDefaultEndDate) {
                    mBirthday1 = mEnd_date;
                }
                // The flags are reset before validation, so an early return below still starts the
                // next submit from the presets.
                useDefaultStartDate = true;
                useDefaultEndDate = true;
                // With no second list, only selectedFirst is required; with one, isNeedBoth
                // decides whether both selections are required.
                if (mSelectData2 == null) {
                    if (selectedFirst == null) {
                        return;
                    }
                    if (mListener != null) {
                        mListener.onCommit(selectedFirst, mBirthday, mBirthday1);
                    }
                } else {
                    if (isNeedBoth) {
                        if (selectedFirst == null || selectedSecond == null) {
                            return;
                        }
                    }
                    if (mListener != null) {
                        mListener.onCommit(selectedFirst, mBirthday, mBirthday1);
                    }
                }
                // The dialog closes even when no listener is set, but never after one of the early
                // returns above.
                cancel();
                break;
            case R.id.dialog_view_cancel:
                mLayoutBottomPicker.setVisibility(View.GONE);
                break;
            case R.id.dialog_view_positive:
                mLayoutBottomPicker.setVisibility(View.GONE);
                // The wheel position indexes straight into the list it was loaded from; for
                // example position 2 selects the third element.
                int currentItemPosition = mWheelPicker.getCurrentItemPosition();
                if (TextUtils.equals(mSelectType, SELECT_TYPE_FIRST)) {
                    selectedFirst = mSelectData1.get(currentItemPosition);
                    mObSelectOption1.setSubText(selectedFirst.toString());
                } else {
                    selectedSecond = mSelectData2.get(currentItemPosition);
                    mObSelectOption2.setSubText(selectedSecond.toString());
                }
                break;
        }
    }

    /**
     * The first two texts label bars one and two; the two dates become the preset start and end
     * dates.
     */
    public Apply_ListDialog setTitles(String start_text, String end_text, String start_date, String end_date) {
        mTitleText1 = start_text;
        mTitleText2 = end_text;
        mStart_date = start_date;
        mEnd_date = end_date;
        return this;
    }

    /**
     * Passing null as the second list hides bar two and drops the isNeedBoth check on submit.
     */
    public Apply_ListDialog setSelectData(List<M> sources1,
                                          List<N> sources2) {
        mSelectData1 = sources1;
        mSelectData2 = sources2;

        return this;
    }

    /**
     * Preselected items; setUiBeforShow shows their toString() text instead of defaulting to the
     * first list entry.
     */
    public Apply_ListDialog setDefaultData(M data1, N data2) {
        selectedFirst = data1;
        selectedSecond = data2;

        return this;
    }

    public Apply_ListDialog setCommitText(String commitText) {
        mCommitText = commitText;

        return this;
    }

    public Apply_ListDialog isNeedBoth(boolean isNeedBoth) {
        this.isNeedBoth = isNeedBoth;

        return this;
    }

    public Apply_ListDialog setOnCommitListener(OnCommitListener<M> listener) {
        mListener = listener;

        return this;
    }

    /**
     * Receives the selected first-list item and the start and end date strings, in that order.
     */
    public interface OnCommitListener<M> {

        void onCommit(M selected, String one, String two);
    }

    /**
     * Builds the picker on the context field and shows it at once; the chosen date reaches the
     * caller's listener.
     */
    void showDatePickerDialog(DatePickerDialog.OnDateSetListener onDateSetListener) {
        Calendar calendar = CalendarUtils.getInstance();
        int year = CalendarUtils.getYear(calendar);
        int month = CalendarUtils.getMonth(calendar);
        int day = CalendarUtils.getDay(calendar);
        DatePickerDialog dialog = new DatePickerDialog(context, onDateSetListener, year, month, day );
        dialog.show();
    }

    /**
     * Pads month and day to two digits but appends the year as is; for example month 3 and day 12
     * give "-03-12" after the year, while month 11 and day 5 give "-11-05".
     */
    private String appendDate(int year, int month, int day) {
        return new StringBuilder()
                .append(year)
                .append("-")
                .append(month >= 10 ? month : "0" + month)
                .append("-")
                .append(day >= 10 ? day : "0" + day)
                .toString();
    }
}
