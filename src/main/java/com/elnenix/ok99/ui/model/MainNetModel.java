/*
 * Only stores a tag object; declares no requests itself.
 */
package com.elnenix.ok99.ui.model;

public class MainNetModel extends BaseModel {
    private Object object;

    public MainNetModel(Object object) {
        this.object = object;
    }
}
