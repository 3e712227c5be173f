/*
 * Builds a bottom-anchored dialog holding a number of wheel pickers set by the subclass through
 * getWheelNum, with OK, Cancel and Clear buttons above them. The constructor calls initView,
 * initData and initEvent in that order, so an overriding initView can add its content with
 * addInnerView and fill mWheelPickerArr. Three parallel arrays, indexed by wheel, hold each
 * wheel's picker, its string data and its last selected string. Button clicks read the wheels back
 * through getSelectedItems and pass the result to an OnBtnsClickListener.
 */
package com.elnenix.ok99.ui.view.dialog.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.IDebug;
import com.aigestudio.wheelpicker.WheelPicker;
import com.elnenix.ok99.R;

import java.util.List;

public abstract class BaseWheelPickerDialog extends Dialog implements IDebug, View.OnClickListener {

    //. 内容页
    protected View mInnerView;
    protected LinearLayout mLinContent;


    //. 头部
    protected Button mBtnOK, mBtnCancel, mBtnClear;


    //. WheelPicker数量
    private int mWheelNum = getWheelNum();
    /**
     * mWheelPickerArr, mDataArr and mSelectedItemArr each get mWheelNum slots in initView, and
     * index i in each refers to the same wheel.
     */
    protected WheelPicker[] mWheelPickerArr;


    //. WheelPicker上数据
    protected List<String>[] mDataArr;

    //. WheelPicker上被选到的数据
    protected String[] mSelectedItemArr;


    //. btns点击事件监听回调
    protected OnBtnsClickListener mOnBtnsClickListener;


    /**
     * getWheelNum() 获取WheelPicker对象数量，必须先返回子类所有属性的初始值，不然会报错
     *
     * @param context
     */
    public BaseWheelPickerDialog(Context context) {
        // The wheel-count field is set from getWheelNum before this body runs, while the
        // subclass's own fields are still unset, so getWheelNum must not read them.
        super(context, R.style.SelectDialogStyleBottom);

        // initView must come first because it creates the arrays and finds the buttons that
        // initEvent wires up. Subclass overrides of these three methods also run before the
        // subclass constructor body.
        initView();
        initData();
        initEvent();
    }

    protected void initView() {
        Window window = this.getWindow();

        window.setContentView(R.layout.dialog_base_wheel_picker);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.StyleDialogAnimation);
        window.setGravity(Gravity.BOTTOM);

        mBtnOK = window.findViewById(R.id.btn_ok);
        mBtnCancel = window.findViewById(R.id.btn_cancel);
        mBtnClear = window.findViewById(R.id.btn_clear);

        mLinContent = window.findViewById(R.id.lin_content);

        //. 变量实例化

        this.mSelectedItemArr = new String[mWheelNum];
        // Java does not allow generic array creation, so a raw List array is created and stored in
        // the List<String>[] field.
        this.mDataArr = new List[mWheelNum];
        this.mWheelPickerArr = new WheelPicker[mWheelNum];

    }

    protected void initData() {

    }

    /**
     * The inflated layout is appended to lin_content at full width. Each call adds another view
     * and replaces the reference held in mInnerView.
     */
    protected void addInnerView(int innerViewId) {
        mInnerView = View.inflate(getContext(), innerViewId, null);

        //. LinearLayout 的 LayoutParams
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //. 添加到LinearLayout
        mLinContent.addView(mInnerView, params);
    }

    protected void initEvent() {
        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnClear.setOnClickListener(this);
    }

    public void setOnBtnsClickListener(OnBtnsClickListener listener) {
        mOnBtnsClickListener = listener;
    }

    @Override
    public void show() {
        onBeforeShow();

        super.show();
    }

    protected void onBeforeShow() {
        //. 子类使用
    }

    @Override
    public void onClick(View v) {
        // While no listener is set, none of the three buttons does anything, Cancel included.
        if (this.mOnBtnsClickListener != null) {
            String[] selectedItem = null;

            switch (v.getId()) {
                case R.id.btn_ok: {
                    selectedItem = this.getSelectedItems();

                    //. 判断是否要处理自身的关闭操作，以便处理提前验证等问题
                    boolean isHandleClose = this.mOnBtnsClickListener.onOkBtnClick(this, selectedItem);
                    // A true return lets the dialog close itself. False keeps it open, for example
                    // when the listener rejects the selection.
                    if (isHandleClose) {
                        this.dismiss();
                    }

                    break;
                }
                case R.id.btn_cancel: {
                    this.dismiss();
                    break;
                }
                case R.id.btn_clear: {
                    selectedItem = this.getSelectedItems();

                    // Clear reports the current selection to the listener and then closes the
                    // dialog whatever the listener did.
                    this.mOnBtnsClickListener.onClearBtnClick(this, selectedItem);
                    this.dismiss();

                    break;
                }
            }
        }
    }

    /**
     * 获取所有WheelPicker当前选中的item
     *
     * @return
     */
    protected String[] getSelectedItems() {
        // Each wheel's current position indexes its own data list, so every mDataArr entry must be
        // set before this runs. The same mSelectedItemArr instance is overwritten and returned on
        // every call.
        for (int i = 0; i < this.mWheelNum; i++) {
            this.mSelectedItemArr[i] = this.mDataArr[i].get(this.mWheelPickerArr[i].getCurrentItemPosition());
        }

        return this.mSelectedItemArr;
    }

    /**
     * 根据传入的值设置WheelPicker选中项
     *
     * @param newSelectedItemArr
     */
    public void setSelectedItem(String[] newSelectedItemArr) {

        //. 参数传进来的数组的所有值是否在WheelPicker的数据中存在的标记
        boolean isChange = true;
        // The check stops at the first value missing from its wheel's data, and then nothing
        // changes. For data [["2023","2024"],["1","2"]] and input ["2024","3"], the second lookup
        // fails and both wheels stay where they are.
        for (int i = 0; i < this.mWheelNum && isChange; i++) {
            isChange = this.mDataArr[i].contains(newSelectedItemArr[i]);
        }

        //. 自己的选中项数组修改
        if (isChange) {
            for (int i = 0; i < this.mWheelNum; i++) {
                this.mSelectedItemArr[i] = newSelectedItemArr[i];

                // When a value appears more than once in a wheel's data, indexOf selects its first
                // position.
                int newPosition = this.mDataArr[i].indexOf(newSelectedItemArr[i]);
                this.mWheelPickerArr[i].setSelectedItemPosition(newPosition);
            }
        }
    }

    /**
     * 根据传入的值设置WheelPicker选中项
     *
     * @param positionArr
     */
    public void setSelectedItem(int[] positionArr) {

        //. 参数传进来的数组的所有值是否在WheelPicker的数据中存在的标记
        boolean isChange = true;
        // Every position is checked against its wheel's list size before any wheel moves. With
        // sizes 3 and 12, {2, 12} fails on the second wheel because 12 is not below 12, so no
        // wheel changes.
        for (int i = 0, size = 0; i < this.mWheelNum && isChange; i++) {
            size = this.mDataArr[i].size();
            isChange = positionArr[i] >= 0 && positionArr[i] < size;
        }

        //. 自己的选中项数组修改
        if (isChange) {
            for (int i = 0; i < this.mWheelNum; i++) {
                this.mSelectedItemArr[i] = this.mDataArr[i].get(positionArr[i]);
                this.mWheelPickerArr[i].setSelectedItemPosition(positionArr[i]);
            }
        }
    }

    /**
     * WheelPicker设置data
     */
    public void setWheelsData() {
        for (int i = 0; i < mWheelNum; i++) {
            // Each wheel gets the list stored at its index, so a list replaced in mDataArr later
            // shows only after this runs again.
            this.mWheelPickerArr[i].setData(this.mDataArr[i]);
        }
    }

    /**
     * 是否开启调试
     *
     * @param isDebug
     */
    @Override
    public void setDebug(boolean isDebug) {
        for (int i = 0; i < this.mWheelNum; i++) {
            this.mWheelPickerArr[i].setDebug(isDebug);
        }
    }

    /**
     * 子类实现的获取当前弹窗WheelPicker数量，其值要在子类其他属性初始化前使用
     *
     * @return
     */
    protected abstract int getWheelNum();

    /**
     * The return value of onOkBtnClick decides whether the dialog dismisses itself. Both callbacks
     * receive the shared array filled by getSelectedItems.
     */
    public interface OnBtnsClickListener {
        public boolean onOkBtnClick(BaseWheelPickerDialog dialog, String[] selectedItemArr);

        public void onClearBtnClick(BaseWheelPickerDialog dialog, String[] selectedItemArr);
    }

}
