/*
 * Hides the soft keyboard through InputMethodManager.
 */
package com.weldaza.fma.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {
    /**
     * Hides the soft keyboard of the window that holds view; without a view (nothing focused) there
     * is nothing to hide.
     */
    public static void hideKeyboard(Context context, View view) {
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window serves, since only its window token is used; flags of 0 hide the
        // keyboard however it was shown.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
