/*
 * Public fields hold one option; multipleIsSelect starts false and has no accessors.
 */
package com.elnenix.ok99.ui.bean;

public class OptionsBean extends BaseBean {
    public int Id;
    public String Name;
    public String OptNo;
    public int ExerciseId;
    public boolean multipleIsSelect = false;
    //多选答案是否选中
}
