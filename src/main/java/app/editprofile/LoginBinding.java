/*
 * Wraps the inflated sign-in layout and hands out its views as typed fields. inflate builds the
 * views and passes the root to bind, which finds each required child by id in a fixed order and
 * stops at the first one missing. Three children are included layouts; for those, bind finds the
 * include's root and binds it with the nested binding class, whose own lookups can fail too. A
 * binding is returned only when every view was found, so no field is ever null.
 */
package app.editprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.invoke.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.fragment_login, the sign-in form; the included toolbar, loading
 * overlay and message layout are nested bindings.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ComposeView composeView;
  @NonNull
  public final TextView createAccountButton;
  @NonNull
  public final TextView forgotPassword;
  /**
   * The included toolbar, loading overlay and message layout are bindings, not views; their roots
   * are reached through getRoot.
   */
  @NonNull
  public final AppToolbarBinding includedToolbar;
  @NonNull
  public final LoadingOverlayBinding loadingOverlay;
  @NonNull
  public final MessageLayoutBinding messageLayout;
  @NonNull
  public final TextInputEditText password;
  @NonNull
  public final TextInputLayout passwordLayout;
  @NonNull
  public final CoordinatorLayout snackbarAnchor;
  @NonNull
  public final ImageView studioLogo;
  @NonNull
  public final TextInputEditText username;
  @NonNull
  public final TextInputLayout usernameLayout;
  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private LoginBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView,
      @NonNull TextView createAccountButton,
      @NonNull TextView forgotPassword,
      @NonNull AppToolbarBinding includedToolbar,
      @NonNull LoadingOverlayBinding loadingOverlay,
      @NonNull MessageLayoutBinding messageLayout,
      @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordLayout,
      @NonNull CoordinatorLayout snackbarAnchor,
      @NonNull ImageView studioLogo,
      @NonNull TextInputEditText username,
      @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.createAccountButton = createAccountButton;
    this.forgotPassword = forgotPassword;
    this.includedToolbar = includedToolbar;
    this.loadingOverlay = loadingOverlay;
    this.messageLayout = messageLayout;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.snackbarAnchor = snackbarAnchor;
    this.studioLogo = studioLogo;
    this.username = username;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's FrameLayout; adding it afterwards
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping the constructor.
    missingId: {
      id = R.id.composeView;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.createAccountButton;
      TextView createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The include's root is bound by its own class; a missing toolbar child throws there, naming
      // that child's id rather than includedToolbar.
      AppToolbarBinding binding_includedToolbar = AppToolbarBinding.bind(includedToolbar);

      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      // LoadingOverlayBinding only casts, so an include root that is not a FrameLayout throws
      // ClassCastException here.
      LoadingOverlayBinding binding_loadingOverlay = LoadingOverlayBinding.bind(loadingOverlay);

      id = R.id.messageLayout;
      View messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }
      // MessageLayoutBinding requires both the message body and the title inside the include.
      MessageLayoutBinding binding_messageLayout = MessageLayoutBinding.bind(messageLayout);

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.snackbarAnchor;
      CoordinatorLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      id = R.id.studioLogo;
      ImageView studioLogo = ViewBindings.findChildViewById(rootView, id);
      if (studioLogo == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameLayout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout; every child has already been checked non-null.
      return new LoginBinding((FrameLayout) rootView, composeView, createAccountButton, forgotPassword, binding_includedToolbar, binding_loadingOverlay, binding_messageLayout, password, passwordLayout, snackbarAnchor, studioLogo, username, usernameLayout);
    }
    // For example, without a password view the message ends with the resource name of password in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
