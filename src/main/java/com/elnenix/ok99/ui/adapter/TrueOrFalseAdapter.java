/*
 * Renders each true-or-false exam question as a numbered title over a nested, non-scrolling option
 * list. The chosen option lives in the question's trueOrFalsePos, so it survives rebinding.
 */
package com.elnenix.ok99.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.ExamBean;
import com.elnenix.ok99.ui.bean.OptionsBean;
import com.elnenix.ok99.utils.FormUtils;

import java.util.List;

public class TrueOrFalseAdapter extends BaseQuickAdapter<ExamBean,BaseViewHolder> {
    public TrueOrFalseAdapter(List<ExamBean> data) {
        super(R.layout.item_exam_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamBean item) {
        int pos = helper.getAdapterPosition();
        RecyclerView recyclerView = helper.getView(R.id.options_recycleview);
        setRecycleview(recyclerView,item,pos);
        // The title number is the adapter position plus one, for example position 0 gives "1."
        // followed by the filtered name.
        helper.setText(R.id.title_tv,(pos+1)+"."+ FormUtils.htmlFilter(item.Name));
    }

    //设置recycleview
    private void setRecycleview(RecyclerView recyclerView, final ExamBean item, int pos) {
        // A fresh option adapter is built on every bind and seeded with the stored choice.
        List<OptionsBean> data = item.Options;
         final TrueOrFalseOptionsAdapter adapter = new TrueOrFalseOptionsAdapter(data);
        adapter.setTrueOrFalsePos(item.trueOrFalsePos);
        // Vertical scrolling is turned off so the nested list does not take scroll gestures from
        // the outer list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The previous touch listener is kept in the view's tag. It is removed here so a recycled
        // list does not keep firing listeners bound to earlier questions.
        Object oldListener = recyclerView.getTag(R.id.options_recycleview);
        if (oldListener instanceof RecyclerView.OnItemTouchListener) {
            recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldListener);
        }
        RecyclerView.OnItemTouchListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Tapping the selected option clears it to -1, and tapping another option selects
                // that one. For example, with 1 selected, tapping 1 gives -1 and tapping 0 gives
                // 0.
                if (item.trueOrFalsePos == position){
                    item.trueOrFalsePos = -1;
                    adapter.setTrueOrFalsePos(-1);
                }
                else {
                    item.trueOrFalsePos = position;
                    adapter.setTrueOrFalsePos(position);
                }
                adapter.notifyDataSetChanged();
            }
        };
        recyclerView.addOnItemTouchListener(listener);
        recyclerView.setTag(R.id.options_recycleview, listener);
    }
}
