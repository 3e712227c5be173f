/*
 * Formats a mobile number in an EditText as 3-4-4 groups separated by spaces while the user types,
 * and briefly shows a hint view when the full 13-character form is reached. beforeTextChanged
 * records the old length and space count, and onTextChanged copies the new text into buffer and
 * decides whether to reformat. afterTextChanged rebuilds the text and restores the cursor. The
 * isChanged flag is shared across these callbacks and keeps the setText inside afterTextChanged
 * from reformatting a second time.
 */
package com.elnenix.ok99.ui.model;

import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class CnPhoneModel extends BaseModel implements TextWatcher {

    private EditText mEditText;
    private View mHintView;
    private int beforeTextLength = 0;
    private boolean isChanged = false;
    private Handler handler = new Handler();
    private StringBuffer buffer = new StringBuffer();
    private int konggeNumberB = 0;
    private char separate = ' ';

    public CnPhoneModel(EditText editText, View hintView) {
        super();
        mEditText = editText;
        mHintView = hintView;
        mEditText.removeTextChangedListener(this);
        mEditText.addTextChangedListener(this);
        // 最长允许输入13个字符
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
    }

    public void setSeparateText(String content) {
        mEditText.setText(content);
        Editable text = mEditText.getText();
        Selection.setSelection(text, text.length());
        showMobileHint();
    }


    public String getNoSeparateText() {
        // Removes every separator, e.g. "138 1234 5678" becomes "13812345678".
        return mEditText.getText().toString().replaceAll(String.valueOf(separate), "");
    }

    public boolean requestFocus() {
        return mEditText.requestFocus();
    }

    public EditText getEditText() {
        return mEditText;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        beforeTextLength = s.length();
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        konggeNumberB = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ')
                konggeNumberB++;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int textLength = s.length();
        buffer.append(s.toString());

        // Only a real length change on text longer than 3 characters triggers reformatting, since
        // shorter text needs no separator. When the setText in afterTextChanged re-enters here,
        // isChanged is still true, so this falls to the else branch and clears it, and the nested
        // afterTextChanged does nothing.
        if (textLength != beforeTextLength && textLength > 3 && !isChanged) {

            isChanged = true;
            if (textLength == 13) {
                // showMobileHint
                showMobileHint();
            } else {
                dismissMobileHint();
            }

        } else {
            isChanged = false;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

        if (isChanged) {
            int location = mEditText.getSelectionEnd();
            int index = 0;
            while (index < buffer.length()) {
                if (buffer.charAt(index) == ' ') {
                    buffer.deleteCharAt(index);
                } else {
                    index++;
                }
            }

            // 按 3-4-4 的格式插入空格
            int indexB = 0;
            // Inserts at 3 and then at 8 in the growing buffer: "13812345678" becomes "138
            // 12345678" and then "138 1234 5678", while a five-digit "13812" only gets the first
            // space.
            for (int i = 0; i < buffer.length(); i++) {
                if (i == 3 || i == 8) {
                    buffer.insert(i, ' ');
                    indexB++;
                }
            }

            // Moves the cursor right by the number of spaces added compared with before the edit,
            // so an edit that opens a new group keeps the caret after the digit just entered; the
            // clamp below keeps it within the new text.
            if (indexB > konggeNumberB) {
                location += (indexB - konggeNumberB);
            }

            char[] tempChar = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), tempChar, 0);
            String str = buffer.toString();

            mEditText.setText(str);
            Editable tianEditable = mEditText.getText();
            if (location > tianEditable.length()) {
                location = tianEditable.length();
            } else if (location < 0) {
                location = 0;
            }
            Selection.setSelection(tianEditable, location);
            isChanged = false;
        }
    }

    private void showMobileHint() {
        if (mHintView.getVisibility() == View.GONE) {
            mHintView.setVisibility(View.VISIBLE);
        }
        // Cancelling pending callbacks restarts the 2-second auto-hide each time the hint is
        // shown.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissMobileHint();
            }
        }, 2000);
    }

    private void dismissMobileHint() {
        if (mHintView.getVisibility() == View.VISIBLE) {
            mHintView.setVisibility(View.GONE);
        }
    }
}
