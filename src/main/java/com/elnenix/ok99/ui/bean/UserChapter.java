/*
 * Models a parent chapter row for an expandable list built on the com.chad adapter library's
 * entity interfaces: getItemType and getLevel both return 0, while UserChapterContent children
 * report item type 1. The children live in one list that starts null and is created on the first
 * append. Every list helper except getSubItems treats a null list as empty instead of failing. The
 * expanded flag is plain state that the adapter sets through setExpanded; nothing in this class
 * changes it.
 */
package com.elnenix.ok99.ui.bean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节
 * 父章节
 */
public class UserChapter extends BaseBean implements MultiItemEntity, IExpandable<UserChapterContent> {
    private long Id;
    private String ParentId;
    private String CourseId;
    private String Name;
    private boolean IsNeedStudy;
    private boolean IsFinish;
    private String Sort;

    /**
     * Null until setSubItems or the first addSubItem. setSubItems keeps the caller's list object
     * itself, so later edits through either reference are shared.
     */
    protected List<UserChapterContent> Children;//子数据
    protected boolean mExpandable = false;//是否打开

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean mExpandable) {
        this.mExpandable = mExpandable;
    }

    @Override
    public List<UserChapterContent> getSubItems() {
        return Children;
    }

    public boolean hasSubItem() {
        return Children != null && Children.size() > 0;
    }

    public void setSubItems(List<UserChapterContent> subItems) {
        Children = subItems;
    }

    /**
     * Returns null when there are no children or position is past the end, e.g. size 3 and
     * position 3; a negative position is not screened and reaches get, so callers must pass
     * position >= 0.
     */
    public UserChapterContent getSubItem(int position) {
        return hasSubItem() && position < Children.size() ? Children.get(position) : null;
    }

    public int getSubItemPosition(UserChapterContent subItem) {
        return Children != null ? Children.indexOf(subItem) : -1;
    }

    public void addSubItem(UserChapterContent subItem) {
        if (Children == null) {
            Children = new ArrayList<>();
        }
        Children.add(subItem);
    }

    /**
     * Inserts at position only within 0..size-1, shifting later children right. Any other
     * position, including one equal to the size, appends instead: with 3 children, position 1
     * inserts second, while 3 or -1 adds at the end.
     */
    public void addSubItem(int position, UserChapterContent subItem) {
        if (Children == null || position < 0 || position >= Children.size()) {
            addSubItem(subItem);
        } else {
            Children.add(position, subItem);
        }
    }

    /**
     * Lookup and removal by object both go through the list's equals-based matching, so they
     * depend on how children compare under equals.
     */
    public boolean contains(UserChapterContent subItem) {
        return Children != null && Children.contains(subItem);
    }

    public boolean removeSubItem(UserChapterContent subItem) {
        return Children != null && Children.remove(subItem);
    }

    /**
     * Uses the same bounds as the positional insert: an out-of-range position returns false
     * instead of throwing, and an in-range removal returns true.
     */
    public boolean removeSubItem(int position) {
        if (Children == null || position < 0 || position >= Children.size()) {
            return false;
        }
        Children.remove(position);
        return true;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        this.ParentId = parentId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        this.CourseId = courseId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public boolean getIsNeedStudy() {
        return IsNeedStudy;
    }

    public void setIsNeedStudy(boolean isNeedStudy) {
        this.IsNeedStudy = isNeedStudy;
    }

    public boolean isFinish() {
        return IsFinish;
    }

    public void setFinish(boolean finish) {
        IsFinish = finish;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        this.Sort = sort;
    }

    @Override
    public String toString() {
        return "Id=" + Id + " ParentId=" + ParentId + " CourseId=" + CourseId + " Name=" + Name + " IsNeedStudy=" + IsNeedStudy + " IsFinish=" + IsFinish + " Sort=" + Sort;
    }
}
