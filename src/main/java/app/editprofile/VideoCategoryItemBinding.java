/*
 * Holds direct references to the four child views of a video category row. inflate always inflates
 * without attaching and adds the root to the parent itself when asked. bind looks up each required
 * child by id and fails with a NullPointerException naming the first one it cannot find.
 */
package app.editprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.invoke.R;

public final class VideoCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final Barrier titleViewAllBarrier;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final TextView viewAllView;

  private VideoCategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameView,
      @NonNull Barrier titleViewAllBarrier, @NonNull RecyclerView videoList,
      @NonNull TextView viewAllView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.titleViewAllBarrier = titleViewAllBarrier;
    this.videoList = videoList;
    this.viewAllView = viewAllView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the inflated root rather than the parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.video_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // identifier, so one error path below can name it.
    missingId: {
      id = R.id.name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.titleViewAllBarrier;
      Barrier titleViewAllBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleViewAllBarrier == null) {
        break missingId;
      }

      id = R.id.videoList;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.viewAll;
      TextView viewAllView = ViewBindings.findChildViewById(rootView, id);
      if (viewAllView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails with ClassCastException instead.
      return new VideoCategoryItemBinding((ConstraintLayout) rootView, nameView,
          titleViewAllBarrier, videoList, viewAllView);
    }
    // Converts the identifier to its resource name for the message. Lookups run in order, so only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
