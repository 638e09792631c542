/*
 * Adds a TextWatcher to an EditText that rewrites its text into four-character groups after each
 * change.
 */
package com.weldaza.fma.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextFormatter {
    /**
     * Keeps the field's digits in groups of four separated by spaces, "4111 1111 1111 1111", as
     * they are typed or set.
     */
    public static void applyCardNumberFormat(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Existing spaces are stripped first, so regrouping is stable; any other
                // characters are kept and counted like digits.
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before every fourth character after the first: typing a fifth
                    // digit turns "41111" into "4111 1".
                    if (i > 0 && i % 4 == 0) grouped.append(' ');
                    grouped.append(digits.charAt(i));
                }
                // The replace calls this watcher again, which then finds nothing to change.
                if (!grouped.toString().equals(s.toString())) s.replace(0, s.length(), grouped);
            }
        });
    }
}
