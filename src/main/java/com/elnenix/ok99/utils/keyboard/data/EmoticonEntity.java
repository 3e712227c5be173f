/*
 * Plain mutable holder that pairs an emoticon's image location with its text; nothing is checked,
 * so either may be null.
 */
package com.elnenix.ok99.utils.keyboard.data;

/**
 * One emoticon: its image (a URI or path) and its text.
 */
public class EmoticonEntity {

    private String iconUri;
    private String content;

    public EmoticonEntity(String iconUri, String content) {
        this.iconUri = iconUri;
        this.content = content;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
