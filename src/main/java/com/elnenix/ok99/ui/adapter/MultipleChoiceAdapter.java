/*
 * Renders each ExamBean question as an item_exam_choice row holding a nested, non-scrolling
 * RecyclerView of its options, backed by MultipleOptionsAdapter. Questions are numbered from the
 * adapter position. Tapping an option flips multipleIsSelect on its OptionsBean, so selections
 * live in the question data and survive view recycling.
 */
package com.elnenix.ok99.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.ExamBean;
import com.elnenix.ok99.ui.bean.OptionsBean;
import com.elnenix.ok99.utils.FormUtils;

import java.util.List;

public class MultipleChoiceAdapter extends BaseQuickAdapter<ExamBean, BaseViewHolder> {
    public MultipleChoiceAdapter(List<ExamBean> data) {
        super(R.layout.item_exam_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamBean item) {
        int position = helper.getAdapterPosition();
        RecyclerView recyclerViewOptions = helper.getView(R.id.options_recycleview);
        //设置数据
        setRecycleview(recyclerViewOptions, item, position);

        // Positions are zero-based, so the first question reads "1." followed by its name after
        // FormUtils.htmlFilter.
        helper.setText(R.id.title_tv, (position + 1) + "." + FormUtils.htmlFilter(item.Name));
    }

    /**
     * A fresh inner adapter is built on every bind, so a recycled row always shows the options of
     * the item now bound to it.
     */
    private void setRecycleview(RecyclerView recyclerView, ExamBean item, final int position) {
        List<OptionsBean> options = item.Options;
        final MultipleOptionsAdapter adapter = new MultipleOptionsAdapter(options);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            // Returning false stops the options list from scrolling vertically on its own.
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        //竖直方向排列
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        //点击切换选项的选中状态
        Object oldListener = recyclerView.getTag();
        // The previous touch listener is kept in the view tag and removed here. Otherwise a
        // recycled row would keep every listener from earlier binds, and one tap could toggle an
        // option several times.
        if (oldListener instanceof OnItemClickListener) {
            recyclerView.removeOnItemTouchListener((OnItemClickListener) oldListener);
        }
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                // This position is the option's index within clickedAdapter and shadows the
                // question position.
                OptionsBean bean = (OptionsBean) clickedAdapter.getData().get(position);
                bean.multipleIsSelect = !bean.multipleIsSelect;

                adapter.notifyItemChanged(position);
            }
        };
        recyclerView.addOnItemTouchListener(listener);
        recyclerView.setTag(listener);
    }
}
