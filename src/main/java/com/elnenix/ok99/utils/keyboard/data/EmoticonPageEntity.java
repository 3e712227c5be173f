/*
 * Describes a page for EmoticonsAdapter, which multiplies getLine by getRow to size the page and
 * pads it when isDelBtn is true.
 */
package com.elnenix.ok99.utils.keyboard.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the emoticon grid: its emoticons, the grid size (line rows of row cells) and whether
 * the page's last cell is a delete button.
 */
public class EmoticonPageEntity<T> {

    /**
     * Never null: the setter turns null into an empty list, and the constructor goes through the
     * setter for that reason.
     */
    private List<T> emoticonList = new ArrayList<>();
    private int line;
    private int row;
    private boolean delBtn;

    /**
     * Leaves line and row at 0 and delBtn false until the setters run.
     */
    public EmoticonPageEntity() {
    }

    public EmoticonPageEntity(List<T> emoticonList, int line, int row, boolean delBtn) {
        setEmoticonList(emoticonList);
        this.line = line;
        this.row = row;
        this.delBtn = delBtn;
    }

    public List<T> getEmoticonList() {
        return emoticonList;
    }

    public void setEmoticonList(List<T> emoticonList) {
        // A non-null list is kept as given, not copied, so later changes to it show through.
        this.emoticonList = emoticonList == null ? new ArrayList<T>() : emoticonList;
    }

    /**
     * Number of rows on the page.
     */
    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    /**
     * Number of cells in a row.
     */
    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public boolean isDelBtn() {
        return delBtn;
    }

    public void setDelBtn(boolean delBtn) {
        this.delBtn = delBtn;
    }
}
