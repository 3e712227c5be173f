/*
 * Pairs an IsOpen value with a name; toString returns only the name.
 */
package com.elnenix.ok99.ui.model;

public class OpenInvoticeModel {
    public String IsOpen;
    public String name;

    public OpenInvoticeModel(String isOpen,String name) {
        this.IsOpen=isOpen;
        this.name = name;
    }


    @Override
    public String toString() {
        return name;
    }

}
