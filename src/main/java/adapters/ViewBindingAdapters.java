/*
 * Gives layouts a visible attribute whose Boolean value data binding routes to setVisible.
 */
package adapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class ViewBindingAdapters {
    /** Shows the view when visible is true; false or no value hides it (GONE). */
    @BindingAdapter("visible")
    public static void setVisible(View view, Boolean visible) {
        // GONE also frees the view's space in its layout.
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
