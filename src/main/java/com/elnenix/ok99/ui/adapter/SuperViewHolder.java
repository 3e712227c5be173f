/*
 * Holds one row's view and caches child views by id in a SparseArray, so each id is looked up in
 * the row's layout once and later calls for that id are served from the cache.
 */
package com.elnenix.ok99.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 万能viewholder
 */

public class SuperViewHolder extends RecyclerView.ViewHolder {

   private SparseArray<View> views;

   public SuperViewHolder(View view){
      super(view);
      views = new SparseArray<>();
   }

   /**
    * 通过调用此方法获取view，
    * @param viewId 控件对应的id
    * @param <T>    控件对应的类型
    * @return       viewId对应的控件
    */
   public <T extends View>T getView(int viewId){
      // The generic cast on return is unchecked, so asking for the wrong view type only fails at
      // the caller's assignment.
      View view = views.get(viewId);
      if (view==null){
         view = itemView.findViewById(viewId);
         views.put(viewId,view);
      }
      return (T)view;
   }

}
