/*
 * Base adapter for one emoticon page. The constructor copies the page's emoticons into mData; for
 * pages with a delete cell it pads with null entries and records mDelbtnPosition, which isDelBtn
 * checks for subclasses and their click handling. getCount, getItem and getItemId serve mData by
 * position.
 */
package com.elnenix.ok99.utils.keyboard.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.elnenix.ok99.utils.SizeUtils;
import com.elnenix.ok99.utils.keyboard.data.EmoticonPageEntity;
import com.elnenix.ok99.utils.keyboard.interfaces.EmoticonClickListener;

import java.util.ArrayList;

/**
 * Grid adapter base for one emoticon page. mData holds the page's emoticons; when the page has a
 * delete button, the list is padded with nulls so that the delete cell is the page's last cell.
 * Subclasses create the cells (getView) and size them from the item height fields.
 */
public abstract class EmoticonsAdapter<T> extends BaseAdapter {

    private static final double DEFAULT_HEIGHT_MAX_RATIO = 2;

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected ArrayList<T> mData = new ArrayList<>();
    protected int mDefalutItemHeight;
    protected int mItemHeight;
    protected int mItemHeightMax;
    protected int mItemHeightMin;
    protected double mItemHeightMaxRatio;
    protected int mDelbtnPosition = -1;
    protected EmoticonPageEntity mEmoticonPageEntity;
    protected EmoticonClickListener mOnEmoticonClickListener;

    /**
     * A page of 3 lines by 7 cells with 15 emoticons gets five nulls of padding, puts the delete
     * cell at 20 and has 21 items. With 25 emoticons nothing is padded and the delete cell sits at
     * 25. The raw page type is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public EmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEmoticonPageEntity = emoticonPageEntity;
        mOnEmoticonClickListener = onEmoticonClickListener;
        mItemHeightMaxRatio = DEFAULT_HEIGHT_MAX_RATIO;
        // The default height is 40dp; mItemHeightMax and mItemHeightMin stay 0 until a subclass
        // sets them.
        mDefalutItemHeight = mItemHeight = SizeUtils.dp2px(context, 40);
        if (emoticonPageEntity != null) {
            mData.addAll(emoticonPageEntity.getEmoticonList());
            if (emoticonPageEntity.isDelBtn()) {
                int cells = emoticonPageEntity.getLine() * emoticonPageEntity.getRow();
                while (mData.size() < cells - 1) {
                    mData.add(null);
                }
                mDelbtnPosition = mData.size();
                mData.add(null);
            }
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Padding cells and the delete cell return null.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Whether the cell at position is the page's delete button.
     */
    public boolean isDelBtn(int position) {
        return position == mDelbtnPosition;
    }
}
