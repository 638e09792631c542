/*
 * Maps a layout id to a new binding over an already inflated view: view_more_text_view yields a
 * ViewMoreTextViewBinding, and every other id yields null.
 */
package androidx.databinding;

import android.view.View;

import app.editprofile.ViewMoreTextViewBinding;

/**
 * The app's binder map, which the data-binding runtime uses to make the binding of an included
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == com.weldaza.invoke.R.layout.view_more_text_view) {
            return new ViewMoreTextViewBinding(bindingComponent, view);
        }
        return null;
    }
}
