/*
 * Builds a bottom action sheet in code on top of BottomBaseDialog. onCreateView only builds the
 * view tree, a rounded white box holding the title and the list plus a separate cancel button, and
 * keeps references to its parts. setUiBeforShow then copies the configured title, colours and
 * listener into those views and attaches the list adapter. The fluent setters only store values,
 * so a change is seen only if it is made before setUiBeforShow reads it.
 */
package com.elnenix.ok99.ui.view.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenix.ok99.ui.view.dialog.listener.OnOperItemClickL;
import com.elnenix.ok99.ui.view.dialog.widget.base.BottomBaseDialog;

/**
 * Bottom sheet listing the given items above a separate cancel button. A tap on an item calls
 * the OnOperItemClickL with the item's index; the listener closes the sheet itself. The cancel
 * button cancels the dialog.
 */
public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {

    /**
     * Never null: the constructor turns a null array into an empty one, so the adapter can index
     * it freely.
     */
    private final String[] mItems;
    /**
     * Together with an empty mTitle, a false value hides the title row.
     */
    private boolean mTitleShow = true;
    /**
     * Defaults to the platform alert title string.
     */
    private String mTitle;
    private int mItemTextColor = Color.parseColor("#303030");
    private int mCancelTextColor = Color.parseColor("#303030");
    private OnOperItemClickL mOnOperItemClickL;

    /**
     * Created in onCreateView and read afterwards in setUiBeforShow.
     */
    private TextView mTvTitle;
    private ListView mLvItems;
    private TextView mTvCancel;

    /**
     * @param animateView unused; the sheet always slides in from the bottom
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items == null ? new String[0] : items;
        mTitle = context.getString(android.R.string.dialog_alert_title);
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        // The 10 dp padding keeps both rounded boxes away from the screen edges.
        root.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));

        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        // Each roundWhite call makes a new drawable, so the box and the cancel button do not share
        // drawable state.
        box.setBackground(roundWhite());
        root.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextColor(Color.parseColor("#8F8F8F"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTitle.setMinHeight(dp2px(40));
        box.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mLvItems = new ListView(mContext);
        mLvItems.setDivider(new ColorDrawable(Color.parseColor("#DDDDDD")));
        mLvItems.setDividerHeight(1);
        mLvItems.setVerticalScrollBarEnabled(false);
        box.addView(mLvItems, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvCancel = new TextView(mContext);
        mTvCancel.setGravity(Gravity.CENTER);
        mTvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvCancel.setText(android.R.string.cancel);
        mTvCancel.setBackground(roundWhite());
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48));
        // The gap makes the cancel button a separate rounded card below the box.
        cancelLp.topMargin = dp2px(8);
        root.addView(mTvCancel, cancelLp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        // Hidden when turned off, or when the text is null or empty.
        mTvTitle.setVisibility(mTitleShow && !TextUtils.isEmpty(mTitle) ? View.VISIBLE : View.GONE);
        mTvCancel.setTextColor(mCancelTextColor);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // A new adapter each time; it reads mItems and mItemTextColor when each row is bound.
        mLvItems.setAdapter(new ItemAdapter());
        mLvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener, a tap does nothing and the sheet stays open.
                if (mOnOperItemClickL != null) {
                    // The position passed is the item's index in mItems, which is also its id.
                    mOnOperItemClickL.onOperItemClick(ActionSheetDialog.this, parent, view, position, id);
                }
            }
        });
    }

    private GradientDrawable roundWhite() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp2px(5));
        return bg;
    }

    /**
     * Stored for setUiBeforShow; returns this for chaining.
     */
    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mTitleShow = isTitleShow;
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        mItemTextColor = color;
        return this;
    }

    /**
     * Text colour of the cancel button.
     */
    public ActionSheetDialog cancelText(int color) {
        mCancelTextColor = color;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems.length;
        }

        @Override
        public Object getItem(int position) {
            return mItems[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows arrive as convertView. A new TextView is styled only once, while
            // colour and text are set on every bind because a reused row may show another item.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(mContext);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tv.setMinHeight(dp2px(48));
            }
            tv.setTextColor(mItemTextColor);
            tv.setText(mItems[position]);
            return tv;
        }
    }
}
