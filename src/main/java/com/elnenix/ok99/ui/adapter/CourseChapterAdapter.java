/*
 * Renders a two-level chapter list from UserChapter items, with the base multi-item adapter
 * picking the head or inner layout from each item's type. Head and inner rows both show a finish
 * mark, the name and a video icon. setExpand toggles a head row open or closed through the base
 * adapter's expand and collapse.
 */
package com.elnenix.ok99.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserChapter;
import com.elnenix.ok99.ui.bean.UserChapterContent;

import java.util.List;

public class CourseChapterAdapter extends BaseMultiItemQuickAdapter<UserChapter, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;//一级类表
    public static final int TYPE_LEVEL_1 = 1;//二级列表

    public CourseChapterAdapter(List<UserChapter> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_course_chapter_head);
        addItemType(TYPE_LEVEL_1, R.layout.item_course_chapter_inner);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserChapter item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                helper.setText(R.id.tv_course_chapter_name, item.getName());
                helper.setImageResource(R.id.iv_course_chapter_head_status, item.isFinish() ? R.drawable.course_radio_checked01 : R.drawable.course_radio);
                // INVISIBLE rather than GONE keeps the icon's space when no study is needed.
                helper.getView(R.id.iv_course_chapter_head_video).setVisibility(item.getIsNeedStudy() ? View.VISIBLE : View.INVISIBLE);
                break;
            case TYPE_LEVEL_1:
                // A level-1 item that is not a UserChapterContent is left unbound and keeps
                // whatever the reused view showed.
                if (item instanceof UserChapterContent) {
                    UserChapterContent chapter = (UserChapterContent) item;
                    helper.setImageResource(R.id.iv_course_chapter_inner_status, chapter.isFinish() ? R.drawable.course_radio_checked01 : R.drawable.course_radio);
                    helper.setText(R.id.tv_course_chapter_inner_name, chapter.getName());
                    helper.getView(R.id.iv_course_chapter_inner_video).setVisibility(chapter.getIsNeedStudy() ? View.VISIBLE : View.INVISIBLE);
                }
                break;
        }
    }

    public void setExpand(int position) {
        // Reads the row's current expanded flag, so one call opens a closed row and the next call
        // closes it.
        if (getItem(position).isExpanded()) {
            collapse(position);
        } else {
            expand(position);
        }
    }
}
