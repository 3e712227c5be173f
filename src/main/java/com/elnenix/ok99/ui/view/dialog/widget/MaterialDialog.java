/*
 * Configures BaseAlertDialog so the buttons gather at the end of the row and the content is
 * aligned to the start.
 */
package com.elnenix.ok99.ui.view.dialog.widget;

import android.content.Context;
import android.view.Gravity;

import com.elnenix.ok99.ui.view.dialog.widget.base.BaseAlertDialog;

/**
 * Alert with left-aligned content and text buttons at the right end of the bottom row.
 */
public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {

    public MaterialDialog(Context context) {
        super(context);
        // Set after super, so these values replace the base defaults before any setter runs;
        // contentGravity can still override the gravity.
        mBtnFillRow = false;
        mContentGravity = Gravity.START | Gravity.CENTER_VERTICAL;
    }
}
