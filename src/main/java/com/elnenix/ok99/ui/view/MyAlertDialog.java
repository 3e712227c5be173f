/*
 * The constructor keeps the items and listener; initDialog builds a new AlertDialog on each call
 * and keeps only the latest, and dialogSize changes that dialog's window.
 */
package com.elnenix.ok99.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

/**
 * A list of choices in a small dialog: initDialog shows it at the given gravity, a tap on item
 * i calls the listener with i and closes the dialog. dialogSize then sizes the window.
 */
public class MyAlertDialog {

    private final Context mContext;
    private final String[] mItems;
    private final DialogInterface.OnClickListener mListener;
    private AlertDialog mDialog;

    public MyAlertDialog(Context context, String[] items, DialogInterface.OnClickListener listener) {
        mContext = context;
        // A null array becomes empty, so the height computation in dialogSize never sees null.
        mItems = items == null ? new String[0] : items;
        mListener = listener;
    }

    /**
     * Builds and shows the dialog, placed by gravity (a Gravity constant).
     */
    public void initDialog(int gravity) {
        mDialog = new AlertDialog.Builder(mContext)
                .setItems(mItems, mListener)
                .create();
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        mDialog.show();
    }

    /**
     * Sizes the shown dialog, all in dp: width, x and y offsets from the gravity position, and
     * the height of one item (the window is that times the number of items; 0 wraps).
     */
    public void dialogSize(int width, int x, int y, int itemHeight) {
        if (mDialog == null || mDialog.getWindow() == null) {
            // Does nothing before initDialog has run.
            return;
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = (int) (width * density);
        // Example: density 2, itemHeight 40 and 3 items give 240 px, and width 200 gives 400 px;
        // the item count sets the height, and fractions are truncated.
        lp.height = itemHeight > 0 ? (int) (itemHeight * mItems.length * density)
                : WindowManager.LayoutParams.WRAP_CONTENT;
        // x and y shift the window from the position its gravity gives.
        lp.x = (int) (x * density);
        lp.y = (int) (y * density);
        mDialog.getWindow().setAttributes(lp);
    }
}
