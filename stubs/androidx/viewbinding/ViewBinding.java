/*
 * Stand-in for androidx.viewbinding.ViewBinding: the view-binding runtime is not served on Maven
 * Central, so this holds the one member the app's binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
