/*
 * Delays search callbacks while the user types in an EditText. The constructor registers itself as
 * the TextWatcher. Each change reschedules this Runnable on a Handler, which reads the trimmed
 * text and passes it to the listener. The Handler is bound to the looper of the thread that
 * creates the model.
 */
package com.elnenix.ok99.ui.model;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class SearchModel implements TextWatcher, Runnable {
    /**
     * Searches more than 2000ms apart run at once; closer ones wait search_delay (1000ms).
     */
    private static final long search_stub = 2 * 1000;
    private static final long search_delay = 1 * 1000;
    private long currentSearchTime;
    private EditText editText;
    private OnInputCanSearchListener listener;

    private Handler mHandler = new Handler();

    public SearchModel(EditText editText, OnInputCanSearchListener listener) {
        this.editText = editText;
        this.listener = listener;
        this.editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        /**
         * 搜索时间延迟处理
         * 连续搜索时间差值若小于设定值, 则延迟1000ms
         */

        long time = System.currentTimeMillis() - currentSearchTime;
        // Removing the pending run first keeps only the last scheduled search. With the last
        // search at t=0, a change at 500ms schedules one at 1500ms; another change at 900ms
        // cancels that and schedules one at 1900ms.
        mHandler.removeCallbacks(this);
        if (time > search_stub) mHandler.post(this);
        else mHandler.postDelayed(this, search_delay);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * 搜索
     */
    @Override
    public void run() {
        // Stamped when the search actually runs, not when text changes.
        currentSearchTime = System.currentTimeMillis();
        String searchText = editText.getText().toString().trim();

        if (listener != null) listener.onInputSearch(searchText);
    }

    public void setSearchText(String editData, boolean post) {
        // With post false, the text change it causes is delayed, and 10ms later every pending
        // callback and message on the handler is cleared, so no search happens. With post true, a
        // normal search is scheduled.
        if (!post) currentSearchTime = System.currentTimeMillis();
        editText.setText(editData);
        editText.setSelection(editText.getText().length());
        if (!post) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.removeCallbacksAndMessages(null);
                }
            }, 10);
        }
    }

    public void searchNow() {
        // Drops any delayed search and runs one on the next loop pass.
        mHandler.removeCallbacks(this);
        mHandler.post(this);
    }

    public interface OnInputCanSearchListener {
        void onInputSearch(String keyWord);
    }
}
