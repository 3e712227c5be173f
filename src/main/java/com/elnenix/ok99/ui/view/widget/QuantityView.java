/*
 * Provides a quantity stepper: a remove button, the current value and an add button laid out in a
 * row, separated by 1px divider lines. The quantity is kept in a field that is limited by
 * minQuantity and maxQuantity. Button clicks move it one step at a time and report to
 * OnQuantityChangeListener with programmatically=false, while setQuantity clamps the value and
 * reports with true. After each click, resetTextColor greys out whichever button has reached its
 * limit. All child views are created in init, so every setter that touches a view relies on init
 * having run first.
 */
package com.elnenix.ok99.ui.view.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.utils.SizeUtils;

/**
 * Custom view to provide ability to add/remove the quantity.
 */
public class QuantityView extends LinearLayout implements View.OnClickListener {

    private static final int TEXT_COLOR_BLACK = Color.parseColor("#FF333333");
    private static final int TEXT_COLOR_GRAY = Color.parseColor("#FF999999");
    private static final int TEXT_COLOR_LINE = Color.parseColor("#FFCCCCCC");

    private TextView mButtonAdd;
    private TextView mButtonRemove;
    private int addButtonTextColor;
    private String addButtonText;
    private int removeButtonTextColor;
    private String removeButtonText;
    private int quantity;
    /**
     * Both limits are reset in init (minimum to 0, maximum to MAX_VALUE), so these field
     * initializers only hold during construction.
     */
    private int maxQuantity = Integer.MAX_VALUE;
    private int minQuantity = Integer.MAX_VALUE;
    private TextView mTextViewQuantity;
    private int quantityTextColor;
    private OnQuantityChangeListener onQuantityChangeListener;
    private View.OnClickListener mTextViewClickListener;

    public QuantityView(Context context) {
        super(context);
        init(null, 0);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public QuantityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * The API level annotation covers View.setBackground, which the divider lines use below.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void init(AttributeSet attrs, int defStyle) {
        // Load default values
        addButtonText = "＋";
        addButtonTextColor = TEXT_COLOR_BLACK;
        removeButtonText = "－";
        removeButtonTextColor = TEXT_COLOR_GRAY;
        quantity = 0;
        maxQuantity = Integer.MAX_VALUE;
        minQuantity = 0;
        quantityTextColor = TEXT_COLOR_BLACK;

        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.shape_contract_quantity);

        // dp is 10dp in pixels; the buttons are 3dp units square (30dp) and the quantity cell is 5
        // units wide (50dp) by 3 tall.
        int dp = SizeUtils.dp2px(getContext(), 10);
        mButtonAdd = new TextView(getContext());
        mButtonAdd.setGravity(Gravity.CENTER);
        mButtonAdd.setMinimumHeight(0);
        mButtonAdd.setMinimumWidth(0);
        mButtonAdd.setMinHeight(0);
        mButtonAdd.setMinWidth(0);
        setAddButtonText(addButtonText);
        setAddButtonTextColor(addButtonTextColor);
        View line1 = new View(getContext());
        line1.setBackground(new ColorDrawable(TEXT_COLOR_LINE));
        mButtonRemove = new TextView(getContext());
        mButtonRemove.setGravity(Gravity.CENTER);
        mButtonRemove.setMinimumHeight(0);
        mButtonRemove.setMinimumWidth(0);
        mButtonRemove.setMinHeight(0);
        mButtonRemove.setMinWidth(0);
        setRemoveButtonText(removeButtonText);
        setRemoveButtonTextColor(removeButtonTextColor);
        View line2 = new View(getContext());
        line2.setBackground(new ColorDrawable(TEXT_COLOR_LINE));
        mTextViewQuantity = new TextView(getContext());
        mTextViewQuantity.setGravity(Gravity.CENTER);
        setQuantityTextColor(quantityTextColor);
        // This runs before any listener can be registered, so the initial value 0 is shown without
        // any callback.
        setQuantity(quantity);
        // The order of the addView calls fixes the row as remove, divider, quantity, divider, add.
        // Each divider is 1px wide and stretches to the row's height.
        addView(mButtonRemove, dp * 3, dp * 3);
        addView(line1, 1, LayoutParams.MATCH_PARENT);
        addView(mTextViewQuantity, 5 * dp, dp * 3);
        addView(line2, 1, LayoutParams.MATCH_PARENT);
        addView(mButtonAdd, 3 * dp, 3 * dp);
        mButtonAdd.setOnClickListener(this);
        mButtonRemove.setOnClickListener(this);
        // The quantity cell also routes through onClick, so that a separately set listener can
        // handle taps on the number.
        mTextViewQuantity.setOnClickListener(this);
    }

    public void setQuantityClickListener(View.OnClickListener listener) {
        mTextViewClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == mButtonAdd) {
            if (quantity + 1 > maxQuantity) {
                if (onQuantityChangeListener != null) {
                    onQuantityChangeListener.onLimitReached();
                }
            } else {
                quantity++;
                mTextViewQuantity.setText(String.valueOf(quantity));
                if (onQuantityChangeListener != null) {
                    onQuantityChangeListener.onQuantityChanged(quantity, false);
                }
            }
            resetTextColor();
        } else if (v == mButtonRemove) {
            if (quantity - 1 < minQuantity) {
                if (onQuantityChangeListener != null) {
                    onQuantityChangeListener.onLimitReached();
                }
            } else {
                quantity--;
                mTextViewQuantity.setText(String.valueOf(quantity));
                if (onQuantityChangeListener != null) {
                    onQuantityChangeListener.onQuantityChanged(quantity, false);
                }
            }
            resetTextColor();
        } else {
            // Taps on the number are forwarded only if setQuantityClickListener supplied a
            // listener; otherwise they are ignored.
            if (v == mTextViewQuantity && mTextViewClickListener != null) {
                mTextViewClickListener.onClick(v);
            }
        }
    }

    /**
     * A button turns grey when quantity is at or past its limit and black otherwise; the
     * comparison with the stored color skips setting a color that is already in place. With min 0
     * and quantity 0, remove is grey; after one add it becomes black.
     */
    private void resetTextColor() {
        if (quantity <= minQuantity) {
            if (removeButtonTextColor != TEXT_COLOR_GRAY) {
                setRemoveButtonTextColor(TEXT_COLOR_GRAY);
            }
        } else if (quantity > minQuantity) {
            if (removeButtonTextColor != TEXT_COLOR_BLACK) {
                setRemoveButtonTextColor(TEXT_COLOR_BLACK);
            }
        }

        if (quantity >= maxQuantity) {
            if (addButtonTextColor != TEXT_COLOR_GRAY) {
                setAddButtonTextColor(TEXT_COLOR_GRAY);
            }
        } else if (quantity < maxQuantity){
            if (addButtonTextColor != TEXT_COLOR_BLACK) {
                setAddButtonTextColor(TEXT_COLOR_BLACK);
            }
        }
    }

    /**
     * The view's window token is used to hide the soft keyboard; a null view does nothing.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public OnQuantityChangeListener getOnQuantityChangeListener() {
        return onQuantityChangeListener;
    }

    /**
     * Set the listener to listen the quantity change.
     *
     * @param onQuantityChangeListener
     */
    public void setOnQuantityChangeListener(OnQuantityChangeListener onQuantityChangeListener) {
        this.onQuantityChangeListener = onQuantityChangeListener;
    }

    /**
     * Get text which will be shown on add button.
     */
    public String getAddButtonText() {
        return addButtonText;
    }

    /**
     * Set text which will be shown on add button.
     */
    public void setAddButtonText(String addButtonText) {
        this.addButtonText = addButtonText;
        mButtonAdd.setText(addButtonText);
    }

    /**
     * Get text which will be shown on remove button.
     */
    public String getRemoveButtonText() {
        return removeButtonText;
    }

    /**
     * Set text which will be shown on remove button.
     */
    public void setRemoveButtonText(String removeButtonText) {
        this.removeButtonText = removeButtonText;
        mButtonRemove.setText(removeButtonText);
    }

    /**
     * Get initial quantity.
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * Set initial quantity
     */
    public void setQuantity(int quantity) {
        // Clamps the value to the maximum first and then to the minimum. If either limit applies,
        // only onLimitReached fires and onQuantityChanged does not; if the limits cross, both
        // checks can fire. For example, with a range of 0 to 10, setQuantity(15) stores 10 and
        // reports only the limit. The listener is called before the field and text are updated.
        // Unlike onClick, this does not call resetTextColor, so the button colors stay as they
        // were until the next click.
        boolean onLimitReached = false;
        if (quantity > maxQuantity) {
            quantity = maxQuantity;
            onLimitReached = true;
            if (onQuantityChangeListener != null) {
                onQuantityChangeListener.onLimitReached();
            }
        }
        if (quantity < minQuantity) {
            quantity = minQuantity;
            onLimitReached = true;
            if (onQuantityChangeListener != null) {
                onQuantityChangeListener.onLimitReached();
            }
        }
        if (!onLimitReached && onQuantityChangeListener != null) {
            onQuantityChangeListener.onQuantityChanged(quantity, true);
        }
        this.quantity = quantity;
        mTextViewQuantity.setText(String.valueOf(this.quantity));
    }

    /**
     * Get the maximum limit the quantity user can select.
     */
    public int getMaxQuantity() {
        return maxQuantity;
    }

    /**
     * Add the maximum limit the quantity user can select.
     */
    public void setMaxQuantity(int maxQuantity) {
        // The current quantity is not clamped again here, so lowering the maximum below it leaves
        // the value above the limit until the next setQuantity or click.
        this.maxQuantity = maxQuantity;
    }

    /**
     * Get minimum limit the quantity user can select.
     */
    public int getMinQuantity() {
        return minQuantity;
    }

    /**
     * Add minimum limit the quantity user can select.
     */
    public void setMinQuantity(int minQuantity) {
        // As with setMaxQuantity, the current quantity is not adjusted, and the remove button
        // color changes only on the next click.
        this.minQuantity = minQuantity;
    }

    /**
     * Get quantity text color
     */
    public int getQuantityTextColor() {
        return quantityTextColor;
    }

    /**
     * Set quantity text color
     */
    public void setQuantityTextColor(int quantityTextColor) {
        this.quantityTextColor = quantityTextColor;
        mTextViewQuantity.setTextColor(quantityTextColor);
    }

    /**
     * Sets quantity  text color with a color resource.
     */
    public void setQuantityTextColorRes(@ColorRes int id) {
        // The color resource is turned into a color int once, and that int is stored for the
        // getter.
        this.quantityTextColor = ContextCompat.getColor(getContext(), id);
        mTextViewQuantity.setTextColor(this.quantityTextColor);
    }

    /**
     * Gets add button text color
     */
    public int getAddButtonTextColor() {
        return addButtonTextColor;
    }

    /**
     * Set add button text color
     */
    public void setAddButtonTextColor(int addButtonTextColor) {
        this.addButtonTextColor = addButtonTextColor;
        mButtonAdd.setTextColor(addButtonTextColor);
    }

    /**
     * Sets add button text color with a color resource.
     */
    public void setAddButtonTextColorRes(@ColorRes int id) {
        this.addButtonTextColor = ContextCompat.getColor(getContext(), id);
        mButtonAdd.setTextColor(this.addButtonTextColor);
    }

    /**
     * Gets remove button text color
     */
    public int getRemoveButtonTextColor() {
        return removeButtonTextColor;
    }

    /**
     * Set remove button text color
     */
    public void setRemoveButtonTextColor(int removeButtonTextColor) {
        this.removeButtonTextColor = removeButtonTextColor;
        mButtonRemove.setTextColor(removeButtonTextColor);
    }

    /**
     * Sets remove button text color with a color resource.
     */
    public void setRemoveButtonTextColorRes(@ColorRes int id) {
        this.removeButtonTextColor = ContextCompat.getColor(getContext(), id);
        mButtonRemove.setTextColor(this.removeButtonTextColor);
    }

    /**
     * Returns false for null, empty or non-numeric text and for values beyond int range, because
     * parseInt throws in those cases and the catch turns any exception into false.
     */
    public static boolean isValidNumber(String number) {
        try {
            int value = Integer.parseInt(number);
            if (value <= Integer.MAX_VALUE) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Interface definition to listen the quantity change
     */
    public interface OnQuantityChangeListener {

        /**
         * Listener method when the quantity is changed
         *
         * @param newQuantity quantity
         * @param programmatically quantity is set or not
         *
         */
        void onQuantityChanged(int newQuantity, boolean programmatically);

        /**
         * Listener method when max or min quantity of the view is reached.
         */
        void onLimitReached();

    }
}
