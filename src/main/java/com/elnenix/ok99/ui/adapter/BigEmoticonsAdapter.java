/*
 * Builds each grid cell in code, without a layout file: a vertical LinearLayout with an image that
 * takes the spare height and a hidden text line. getView reuses a cell through its tag, then calls
 * bindView and updateUI in that order on every call. bindView shows the delete icon or loads the
 * picture with Picasso and attaches the click handler. updateUI sets the row height. The first
 * time updateUI runs, it caches the bounds mItemHeightMax and mItemHeightMin from mItemHeight and
 * mItemHeightMaxRatio.
 */
package com.elnenix.ok99.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.utils.SizeUtils;
import com.elnenix.ok99.utils.filter.Constants;
import com.elnenix.ok99.utils.keyboard.adpater.EmoticonsAdapter;
import com.elnenix.ok99.utils.keyboard.data.EmoticonEntity;
import com.elnenix.ok99.utils.keyboard.data.EmoticonPageEntity;
import com.elnenix.ok99.utils.keyboard.interfaces.EmoticonClickListener;
import com.squareup.picasso.Picasso;

/**
 * One page of big (image) emoticons. Each cell is an image with a text line under it (hidden
 * here; subclasses may show it); rows share the page height between the item height bounds.
 */
public class BigEmoticonsAdapter extends EmoticonsAdapter<EmoticonEntity> {

    public BigEmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);
        // Makes updateUI set the upper bound to 1.5 times mItemHeight, unless mItemHeightMax is
        // already nonzero. For example, an item height of 100 gives a maximum of 150.
        mItemHeightMaxRatio = 1.5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A cell is built once. A reused cell gets its holder back from the tag, so binding and
        // sizing must reset everything the previous position set.
        if (convertView == null) {
            viewHolder = createViewHolder();
            convertView = viewHolder.rootView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindView(position, viewHolder);
        updateUI(viewHolder, parent);
        return convertView;
    }

    private ViewHolder createViewHolder() {
        ViewHolder holder = new ViewHolder();
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = SizeUtils.dp2px(mContext, 4);
        root.setPadding(padding, padding, padding, padding);
        holder.iv_emoticon = new ImageView(mContext);
        holder.iv_emoticon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A height of 0 with weight 1 lets the image fill all the height the text line does not
        // use.
        root.addView(holder.iv_emoticon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        holder.tv_content = new TextView(mContext);
        holder.tv_content.setGravity(Gravity.CENTER);
        holder.tv_content.setSingleLine(true);
        // GONE means the text takes no room, so the image gets the whole cell.
        holder.tv_content.setVisibility(View.GONE);
        root.addView(holder.tv_content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.rootView = root;
        return holder;
    }

    /**
     * Shows the cell's image (or the delete icon) and reports taps to the click listener.
     */
    protected void bindView(int position, ViewHolder holder) {
        // The flag and the entity are read at bind time and captured as final, so the click
        // handler reports the position this cell was last bound to.
        final boolean isDelBtn = isDelBtn(position);
        final EmoticonEntity emoticonEntity = mData.get(position);
        if (isDelBtn) {
            holder.iv_emoticon.setImageResource(android.R.drawable.ic_input_delete);
        } else if (emoticonEntity != null && !TextUtils.isEmpty(emoticonEntity.getIconUri())) {
            Picasso.with(mContext).load(emoticonEntity.getIconUri()).into(holder.iv_emoticon);
        } else {
            // Clearing the drawable keeps a reused cell from showing the previous position's
            // picture.
            holder.iv_emoticon.setImageDrawable(null);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                if (mOnEmoticonClickListener != null) {
                    // The delete cell also reports the entity at its position, which may be null.
                    // The listener tells the cases apart by isDelBtn.
                    mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, Constants.EMOTICON_CLICK_BIGIMAGE, isDelBtn);
                }
            }
        });
    }

    /**
     * Row height = the page's height divided by its rows, kept between the item height and
     * mItemHeightMaxRatio times it.
     */
    protected void updateUI(ViewHolder viewHolder, ViewGroup parent) {
        // Zero means the bound is not set yet. With mItemHeight 100 and ratio 1.5, the maximum
        // becomes 150 and the minimum 100. Both bounds then stay fixed for later calls.
        mItemHeightMax = mItemHeightMax != 0 ? mItemHeightMax : (int) (mItemHeight * mItemHeightMaxRatio);
        mItemHeightMin = mItemHeightMin != 0 ? mItemHeightMin : mItemHeight;
        int lines = mEmoticonPageEntity == null ? 0 : mEmoticonPageEntity.getLine();
        // Measures against the grid's parent when that parent is a View, otherwise against the
        // grid itself.
        View page = parent.getParent() instanceof View ? (View) parent.getParent() : parent;
        // A page 600 high with 3 lines gives 200 per row. Before layout the measured height is 0,
        // so the available height is 0 and the clamp raises it to the minimum.
        int available = lines > 0 ? page.getMeasuredHeight() / lines : 0;
        // Clamps the height into the bounds. With 200, min(200, 150) gives 150 and max(150, 100)
        // keeps 150. If the maximum were below the minimum, the minimum would win.
        int height = Math.max(Math.min(available, mItemHeightMax), mItemHeightMin);
        viewHolder.rootView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public static class ViewHolder {
        public View rootView;
        public ImageView iv_emoticon;
        public TextView tv_content;
    }
}
