/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter: the data-binding adapters are
 * not served on Maven Central, so this holds the one adapter the app's bindings call.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindingAdapter {
    /** Sets the text unless the view already shows it. */
    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        // A null text over an empty view is still set here, while the library's adapter counts the
        // two as equal and skips the call.
        if (!TextUtils.equals(text, view.getText())) {
            view.setText(text);
        }
    }
}
