/*
 * Pairs a question type number with a name; toString returns only the name.
 */
package com.elnenix.ok99.ui.model;

public class QuestionObjModel {
    public int QType;
    public String objName;

    public QuestionObjModel(int QType,String objName) {
        this.QType=QType;
        this.objName = objName;
    }


    @Override
    public String toString() {
        return objName;
    }
}
