// Stand-in for CommaSeparatedEditText (com.fauji.commaseparated, not served here): a
// TextInputEditText that groups the digits of a whole number by thousands with commas whenever
// its text is set or typed, e.g. "1000000" shows as "1,000,000".
package com.fauji.commaseparated.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class CommaSeparatedEditText extends TextInputEditText {
    private boolean formatting;

    public CommaSeparatedEditText(Context context) {
        super(context);
        addTextChangedListener(watcher);
    }

    public CommaSeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(watcher);
    }

    public String getTextWithoutCommas() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(",", "");
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String digits = s.toString().replace(",", "");
            if (formatting || !digits.matches("[0-9]+")) {
                return;
            }
            StringBuilder grouped = new StringBuilder(digits);
            for (int i = digits.length() - 3; i > 0; i -= 3) {
                grouped.insert(i, ',');
            }
            if (grouped.toString().equals(s.toString())) {
                return;
            }
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
            setSelection(s.length());
        }
    };
}
