/*
 * Shows a bottom sheet with a title, a close control and a single-choice list of items rendered by
 * their toString(). onCreateView inflates the layout and keeps the views, and setUiBeforShow then
 * fills them, so it needs onCreateView to have run first. Items, title and listener are stored by
 * the chained setters and read only when setUiBeforShow builds the adapter. Tapping a row toggles
 * that row's highlight through the adapter's selected index.
 */
package com.elnenix.ok99.ui.view.dialog.widget.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.decoration.HorizontalDividerItemDecoration;
import com.elnenix.ok99.ui.view.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 半屏底部弹框，单选
 */

public class BottomSelectDialog<T> extends BottomBaseDialog<BottomSelectDialog<T>> {
    private SelectAdapter mAdapter;
    private RecyclerView recyclerView;
    private View viewClose;
    private TextView viewTitle;
    private String mTitle;
    private List<T> mItems;
    private OnCommitListener listener;

    public BottomSelectDialog(Context context) {
        super(context);
        // The dialog cannot be dismissed with the back key, so the close control's cancel() is the
        // way out.
        setCancelable(false);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_bottom_select, null);
        viewTitle = (TextView) view.findViewById(R.id.dialog_view_title);
        viewClose = view.findViewById(R.id.dialog_view_close);
        recyclerView = (RecyclerView) view.findViewById(R.id.select_list_container);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // A missing item list becomes an empty list so the adapter gets a non-null list and shows
        // no rows.
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        viewTitle.setText(mTitle);
        mAdapter = new SelectAdapter(mItems);

        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration
                .Builder(mContext)
                .color(mContext.getResources().getColor(R.color.line_gray_FFDDDDDD))
                .showFirstDivider()
                .showLastDivider()
                .size(1)
                .build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        // Clicks are caught by a touch listener on the RecyclerView rather than on the adapter,
        // and are routed to the adapter's toggle.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.notifyItemSelected(position);
            }
        });
        recyclerView.setAdapter(mAdapter);

        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }

    /**
     * Keeps one selected position and recolours rows: the selected row is orange and every other
     * row uses the primary text colour.
     */
    private class SelectAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        /**
         * Holds SELECT_INDEX_NONE (-1) when no row is selected, which no adapter position matches.
         */
        private int mSelectedIndex = -1;
        static final int SELECT_INDEX_NONE = -1;

        private SelectAdapter(List<T> data) {
            super(R.layout.item_simple_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            helper.setText(R.id.tv_text_content, item.toString());

            if (mSelectedIndex == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.tv_text_content, mContext.getResources().getColor(R.color.text_color_orange));
            } else {
                helper.setTextColor(R.id.tv_text_content, mContext.getResources().getColor(R.color.text_color_primary));
            }
        }

        /**
         * Tapping the selected row clears the selection, and tapping another row moves it: select
         * 2, then 2 again, gives -1; select 2, then 4, gives 4. notifyDataSetChanged rebinds every
         * row, so the row that was selected before goes back to the primary colour.
         */
        public void notifyItemSelected(int position) {
            if (mSelectedIndex == position) {
                mSelectedIndex = SELECT_INDEX_NONE;
            } else {
                mSelectedIndex = position;
            }
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return mSelectedIndex;
        }
    }

    public interface OnCommitListener {
        void onCommit(int position);
    }

    /**
     * Only stores the list, so it must be called before the dialog is shown for the list to reach
     * the adapter.
     */
    public BottomSelectDialog setItems(List<T> items) {
        mItems = items;
        return this;
    }

    public BottomSelectDialog setBottomTitle(String title) {
        mTitle = title;
        return this;
    }

    public BottomSelectDialog setOnCommitListener(OnCommitListener listener) {
        this.listener = listener;
        return this;
    }
}
