/*
 * Stand-in for androidx.databinding.DataBinderMapper: the data-binding runtime is not served on
 * Maven Central. The app's binder map (DataBinderMapperImpl) makes the binding of a layout.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
