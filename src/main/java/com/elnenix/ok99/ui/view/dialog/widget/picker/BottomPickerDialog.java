/*
 * Shows one wheel of items of any type in a bottom dialog and reports the confirmed item through
 * OnCommitListener. onCreateView inflates the layout and keeps the cancel view, confirm view and
 * wheel. setUiBeforShow then loads mItems into the wheel and attaches both click handlers, so
 * items given to setItems appear only once it runs.
 */
package com.elnenix.ok99.ui.view.dialog.widget.picker;

import android.content.Context;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义从底部弹出的选择窗口
 */
public class BottomPickerDialog<T> extends BottomBaseDialog<BottomPickerDialog<T>> {

    private View viewCancel;
    private View viewPositive;
    private WheelPicker mWheelPicker;
    private List<T> mItems;
    private OnCommitListener<T> listener;

    public BottomPickerDialog(Context context) {
        super(context);
        // The back key does not close this dialog, which leaves the two views in the layout to
        // close it.
        this.setCancelable(false);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_bottom_picker, null);
        viewCancel = inflate.findViewById(R.id.dialog_view_cancel);
        viewPositive = inflate.findViewById(R.id.dialog_view_positive);
        mWheelPicker = (WheelPicker) inflate.findViewById(R.id.wheel_picker_0);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // With no items set, the wheel gets an empty list and the confirm click skips the
        // callback.
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        mWheelPicker.setData(mItems);
        viewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();

            }
        });

        viewPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the item is read. The wheel's current position then
                // indexes mItems directly.
                cancel();
                T result = null;
                // The selected item is only looked up when someone is listening and there are items.
                if (listener != null && !mItems.isEmpty()) {
                    int currentItemPosition = mWheelPicker.getCurrentItemPosition();
                    result = mItems.get(currentItemPosition);

                    listener.onCommit(result);
                }

            }
        });


    }

    public BottomPickerDialog setItems(List<T> items) {
        this.mItems = items;
        return this;

    }

    public BottomPickerDialog setOnCommitListener(OnCommitListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnCommitListener<T> {
        void onCommit(T item);
    }
}
