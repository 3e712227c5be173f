/*
 * Child row under a UserChapter. It inherits all the parent's fields and child-list helpers, adds
 * its own chapter id, plan time and content text, and returns item type 1 so an adapter can tell
 * it from the parent's 0. getLevel is not overridden, so it still reports level 0.
 */
package com.elnenix.ok99.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 章节内容-细节
 * 子章节
 */
public class UserChapterContent extends UserChapter implements MultiItemEntity {
    private long ChapterId;
    private String PlanTime;
    private String StudyCotent;

    @Override
    public int getItemType() {
        return 1;
    }

    public long getChapterId() {
        return ChapterId;
    }

    public void setChapterId(long chapterId) {
        this.ChapterId = chapterId;
    }

    public String getPlanTime() {
        return PlanTime;
    }

    public void setPlanTime(String planTime) {
        this.PlanTime = planTime;
    }

    public String getStudyCotent() {
        return StudyCotent;
    }

    public void setStudyCotent(String studyCotent) {
        this.StudyCotent = studyCotent;
    }

    /**
     * Shows only the three fields declared here, leaving out the inherited ones such as Id and
     * Name.
     */
    @Override
    public String toString() {
        return "ChapterId=" + ChapterId + " PlanTime=" + PlanTime + " StudyCotent=" + StudyCotent;
    }
}
