/*
 * Wraps a LinearLayout of dialog content holding a RecyclerView and a Button. inflate builds it
 * from the layout, optionally adds it to parent, and calls bind. bind looks up the two children by
 * id and either returns the binding or throws with the name of the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

/**
 * Holds the views of video_thumbnail_selection_dialog: the row of video thumbnails and the Done
 * button.
 */
public final class VideoThumbnailSelectionDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RecyclerView thumbnailsRecyclerView;

  private VideoThumbnailSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button doneButton, @NonNull RecyclerView thumbnailsRecyclerView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.thumbnailsRecyclerView = thumbnailsRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static VideoThumbnailSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_thumbnail_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbnailSelectionDialogBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      // The button is checked first, so a layout lacking both views reports done_button.
      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.thumbnails_recycler_view;
      RecyclerView thumbnailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new VideoThumbnailSelectionDialogBinding((LinearLayout) rootView, doneButton,
          thumbnailsRecyclerView);
    }
    // getResourceName gives the id's name rather than its number, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
