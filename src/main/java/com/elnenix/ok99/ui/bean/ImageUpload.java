/*
 * Holds one value, filepath, which is read and written through its getter and setter.
 */
package com.elnenix.ok99.ui.bean;

/**
 * Reply of the uploads: the absolute URL of the stored file.
 */
public class ImageUpload extends BaseBean {

    private String filepath;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
