/*
 * Renders single-choice exam questions, each with a numbered title and a nested, non-scrolling
 * options list driven by SingleOptionsAdapter. The chosen option is stored in singlePos on the
 * ExamBean itself. A rebound row rebuilds its options adapter from that value, so the answer
 * survives scrolling.
 */
package com.elnenix.ok99.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.ExamBean;
import com.elnenix.ok99.ui.bean.OptionsBean;

import java.util.List;

/**
 * @show 单选题 adapter
 */
public class SingleChoiceAdapter extends BaseQuickAdapter<ExamBean, BaseViewHolder> {

    public SingleChoiceAdapter(List<ExamBean> data) {
        super(R.layout.item_exam_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamBean item) {
        int position = helper.getAdapterPosition();

        //设置选项
        RecyclerView recyclerView = helper.getView(R.id.options_recycleview);
        setRecycleview(recyclerView, item, position);

        // Numbering is the adapter position plus one, so the first row reads "1." before the
        // question name.
        helper.setText(R.id.title_tv, (position + 1) + "." + Html.fromHtml(item.Name));
    }

    private void setRecycleview(RecyclerView recyclerView, ExamBean item, int position) {
        List<OptionsBean> optionsList = item.Options;
        SingleOptionsAdapter optionsAdapter = new SingleOptionsAdapter(optionsList);
        optionsAdapter.setSinglePos(item.singlePos);
        // Vertical scrolling is disabled so the options list does not scroll on its own inside the
        // outer list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(optionsAdapter);

        //选项点击事件
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int optionsPos) {
                // Tapping the chosen option again clears the choice to -1, and tapping another
                // option moves it; for example, singlePos 1 followed by a tap on 3 gives 3. The
                // bean and the options adapter are updated together so they always agree.
                if (item.singlePos == optionsPos) {
                    item.singlePos = -1;
                    optionsAdapter.setSinglePos(-1);
                } else {
                    item.singlePos = optionsPos;
                    optionsAdapter.setSinglePos(optionsPos);
                }
                optionsAdapter.notifyDataSetChanged();
            }
        };
        // The listener is kept in a view tag so that a rebind can remove the one added for the
        // previous item. Otherwise a recycled RecyclerView would gather listeners, each writing to
        // a different ExamBean.
        Object oldListener = recyclerView.getTag(R.id.options_recycleview);
        if (oldListener != null) {
            recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldListener);
        }
        recyclerView.addOnItemTouchListener(listener);
        recyclerView.setTag(R.id.options_recycleview, listener);
    }
}
