/*
 * Wraps the call_location_layout view, a single TextView with no looked-up children, so binding
 * only checks and casts the root.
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
 * Holds the root of R.layout.call_location_layout, the note to call the studio for changes.
 */
public final class CallLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CallLocationLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, but attaching is done by hand so bind gets
    // the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.call_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLocationLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException here.
    return new CallLocationLayoutBinding((TextView) rootView);
  }
}
