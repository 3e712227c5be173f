/*
 * Binds one page of big emoticons with a caption beneath each icon, extending BigEmoticonsAdapter
 * with a taller row and a larger height ratio. For each position, bindView either draws the delete
 * button or loads the entity's icon and shows its content text. It then forwards every tap to the
 * shared click listener.
 */
package com.elnenix.ok99.ui.adapter;

import android.content.Context;
import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.utils.filter.Constants;
import com.elnenix.ok99.utils.keyboard.data.EmoticonEntity;
import com.elnenix.ok99.utils.keyboard.data.EmoticonPageEntity;
import com.elnenix.ok99.utils.keyboard.interfaces.EmoticonClickListener;

public class BigEmoticonsAndTitleAdapter extends BigEmoticonsAdapter {


    protected final double DEF_HEIGHTMAXTATIO = 1.6;

    public BigEmoticonsAndTitleAdapter(Context context, EmoticonPageEntity emoticonPageEntity,EmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity,onEmoticonClickListener);
        // These fields are assigned after super returns, so the parent constructor runs with its
        // own values; from here on, the row height is the dp_60 dimension in pixels and the
        // maximum ratio is 1.6.
        this.mItemHeight = (int) context.getResources().getDimension(R.dimen.dp_60);
        mItemHeightMaxRatio = DEF_HEIGHTMAXTATIO;
    }

    @Override
    protected void bindView(int position, BigEmoticonsAdapter.ViewHolder holder) {
        final boolean isDelBtn = isDelBtn(position);
        final EmoticonEntity emoticonEntity = (EmoticonEntity) mData.get(position);
        if (isDelBtn) {
            holder.iv_emoticon.setImageResource(R.drawable.icon_del);
            holder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);
        } else if (emoticonEntity != null) {
            ImageLoaderManager.getInstance().displayImage(holder.iv_emoticon.getContext(), holder.iv_emoticon, emoticonEntity.getIconUri());
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(emoticonEntity.getContent());
            holder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);
        }

        // The listener captures the final entity and flag, so the delete button reports isDelBtn
        // true together with whatever entry sits at that position, possibly null.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmoticonClickListener != null) {
                    mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, Constants.EMOTICON_CLICK_BIGIMAGE, isDelBtn);
                }
            }
        });
    }
}
