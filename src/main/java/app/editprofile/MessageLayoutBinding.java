/*
 * Wraps the message_layout view, a LinearLayout holding a title and a body text. bind finds both
 * children and, if either is absent, throws naming the first one missing.
 */
package app.editprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.invoke.R;

/**
 * Holds the views of R.layout.message_layout, the titled message a screen shows above its form.
 */
public final class MessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageTitle;

  private MessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView messageBody,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.messageBody = messageBody;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps root as the LinearLayout that bind expects;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.messageBody;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      // Body is looked up before title, so when both are missing the error names messageBody.
      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // Reached only after both children are found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new MessageLayoutBinding((LinearLayout) rootView, messageBody, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
