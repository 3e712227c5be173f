/*
 * Pairs a type id with a name; toString returns only the name, e.g. for list display.
 */
package com.elnenix.ok99.ui.model;

public class QuestionTypeModel {
    public int TypeId;
    public String objName;

    public QuestionTypeModel(int TypeId,String objName) {
        this.TypeId=TypeId;
        this.objName = objName;
    }


    @Override
    public String toString() {
        return objName;
    }


}
