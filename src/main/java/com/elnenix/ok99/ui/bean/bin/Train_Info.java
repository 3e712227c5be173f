/*
 * Only two public strings, set by key name when the list reply is parsed.
 */
package com.elnenix.ok99.ui.bean.bin;

import com.elnenix.ok99.ui.bean.BaseBean;

/**
 * An institution shown on the student home page (only held in a list there).
 */
public class Train_Info extends BaseBean {

    public String Id;
    public String Name;
}
