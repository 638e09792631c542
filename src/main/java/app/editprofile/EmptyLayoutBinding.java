/*
 * Wraps the empty_layout view, a single TextView, so bind needs no lookups and only checks and
 * casts the root.
 */
package app.editprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldaza.invoke.R;

/**
 * Holds the root of R.layout.empty_layout, the message shown when the profile did not load.
 */
public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private EmptyLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflating so root stays the layout's own view; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException naming rootView, instead of a later, less
    // clear failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new EmptyLayoutBinding((TextView) rootView);
  }
}
