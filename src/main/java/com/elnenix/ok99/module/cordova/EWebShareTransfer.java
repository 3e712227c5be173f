/*
 * Share request that Gson parses from page JSON; the callback name is read from the "success" key.
 */
package com.elnenix.ok99.module.cordova;

import com.google.gson.annotations.SerializedName;
import com.elnenix.ok99.ui.bean.BaseBean;

public class EWebShareTransfer extends BaseBean {
    public String title;
    public String content;
    public String link;
    public String imgUrl;
    @SerializedName("success")
    public String callback;
}
