package com.elnenix.ok99.ui.view.spanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner drawn as a text: it shows the selected entry's toString(). A tap opens a popup
 * list of the entries below it; picking one selects it, closes the popup and tells the
 * OnItemSelectedListener. attachDataSource replaces the entries and selects the first.
 */
public class NiceSpinner extends TextView {

    private final List<Object> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private ListPopupWindow mPopup;
    private AdapterView.OnItemSelectedListener mListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setSingleLine(true);
    }

    public <T> void attachDataSource(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mSelectedIndex = 0;
        setText(mItems.isEmpty() ? "" : String.valueOf(mItems.get(0)));
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (isEnabled() && !mItems.isEmpty()) {
            showDropDown();
        }
        return handled;
    }

    private void showDropDown() {
        if (mPopup == null) {
            mPopup = new ListPopupWindow(getContext());
            mPopup.setModal(true);
            mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(position, parent, view);
                    mPopup.dismiss();
                }
            });
        }
        mPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        mPopup.setAnchorView(this);
        mPopup.setWidth(getWidth() > 0 ? getWidth() : ListPopupWindow.WRAP_CONTENT);
        mPopup.show();
    }

    private void select(int position, AdapterView<?> parent, View view) {
        mSelectedIndex = position;
        setText(String.valueOf(mItems.get(position)));
        if (mListener != null) {
            mListener.onItemSelected(parent, view, position, position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
        super.onDetachedFromWindow();
    }
}
