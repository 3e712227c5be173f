/*
 * Both strings start null and change only through the setters; nothing checks that the URL is well
 * formed or that a title was set.
 */
package com.elnenix.ok99.ui.bean.local;

import com.elnenix.ok99.ui.bean.BaseBean;

/**
 * A page for the web screen: its URL and title.
 */
public class WebEntity extends BaseBean {

    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
