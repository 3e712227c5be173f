/*
 * Fills a grid page of text emoticons. Each cell is inflated once, and its ViewHolder is kept in
 * the view's tag so recycled cells skip the lookups. Each bind shows the entity's text, or only
 * the background for the delete cell. It also sets the click callback and then sizes the cell from
 * the page's line count through updateUI.
 */
package com.elnenix.ok99.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.utils.filter.Constants;
import com.elnenix.ok99.utils.keyboard.adpater.EmoticonsAdapter;
import com.elnenix.ok99.utils.keyboard.data.EmoticonEntity;
import com.elnenix.ok99.utils.keyboard.data.EmoticonPageEntity;
import com.elnenix.ok99.utils.keyboard.interfaces.EmoticonClickListener;

public class TextEmoticonsAdapter extends EmoticonsAdapter<EmoticonEntity> {


   public TextEmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
      super(context, emoticonPageEntity, onEmoticonClickListener);
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      final ViewHolder viewHolder;

      if (convertView == null) {
         viewHolder = new ViewHolder();
         convertView = mInflater.inflate(R.layout.item_emoticon_text, null);
         viewHolder.rootView = convertView;
         viewHolder.ly_root = (LinearLayout) convertView.findViewById(R.id.ly_root);
         viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
         convertView.setTag(viewHolder);
      } else {
         viewHolder = (ViewHolder) convertView.getTag();
      }

      // The delete flag and the entity are captured final, so each click reports the values of the
      // position bound last.
      final boolean isDelBtn = isDelBtn(position);
      final EmoticonEntity emoticonEntity = (EmoticonEntity) mData.get(position);
      if (isDelBtn) {
         viewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
      } else {
         viewHolder.tv_content.setVisibility(View.VISIBLE);
         if (emoticonEntity != null) {
            viewHolder.tv_content.setText(emoticonEntity.getContent());
            viewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
         }
      }
      // The listener is replaced on every bind, so a reused cell never reports the position it
      // showed before.
      viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (mOnEmoticonClickListener != null) {
               mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, Constants.EMOTICON_CLICK_TEXT, isDelBtn);
            }
         }
      });
      updateUI(viewHolder, parent);
      return convertView;
   }

   /**
    * The max and min heights are computed once, then kept in the base-class fields. Cell height is
    * the grandparent's measured height divided by the page's lines, clamped to that range. For
    * example, with a height of 600 and 3 lines the share is 200; with mItemHeight 100 and a ratio
    * of 1.5 the max is 150, so the cell gets 150.
    */
   protected void updateUI(ViewHolder viewHolder, ViewGroup parent) {
      // The text view is resized only when the item height differs from the default.
      if (mDefalutItemHeight != mItemHeight) {
         LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight);
         viewHolder.tv_content.setLayoutParams(tvParams);
      }
      mItemHeightMax = mItemHeightMax != 0 ? mItemHeightMax : (int) (mItemHeight * mItemHeightMaxRatio);
      mItemHeightMin = mItemHeightMin != 0 ? mItemHeightMin : mItemHeight;
      int parentHeight = ((View) parent.getParent()).getMeasuredHeight();
      int height = Math.max(Math.min(parentHeight / mEmoticonPageEntity.getLine(), mItemHeightMax), mItemHeightMin);
      LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
      viewHolder.ly_root.setLayoutParams(rootParams);
   }

   public static class ViewHolder {
      public View rootView;
      public LinearLayout ly_root;
      public TextView tv_content;
   }

}
