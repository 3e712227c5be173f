/*
 * Configures BaseAlertDialog so the buttons split the bottom row equally.
 */
package com.elnenix.ok99.ui.view.dialog.widget;

import android.content.Context;

import com.elnenix.ok99.ui.view.dialog.widget.base.BaseAlertDialog;

/**
 * Alert with the buttons sharing the bottom row equally, separated by lines.
 */
public class NormalDialog extends BaseAlertDialog<NormalDialog> {

    public NormalDialog(Context context) {
        super(context);
        // The base class already defaults to this; MaterialDialog is the subclass that turns it
        // off.
        mBtnFillRow = true;
    }
}
