/*
 * Binds item_attachment_video_thumbnail. bind finds action_select, takes the root itself as
 * container, then finds video_thumbnail. It returns a binding whose container and root are one
 * object, or throws for the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemAttachmentVideoThumbnailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionSelect;

  /**
   * This field is not looked up by id; it is the root view itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView videoThumbnail;

  private ItemAttachmentVideoThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionSelect, @NonNull ConstraintLayout container,
      @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.actionSelect = actionSelect;
    this.container = container;
    this.videoThumbnail = videoThumbnail;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as container.
    return rootView;
  }

  @NonNull
  public static ItemAttachmentVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_attachment_video_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentVideoThumbnailBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      // This id is checked before the root cast below, so a missing action_select is still
      // reported even when the root is not a ConstraintLayout.
      id = R.id.action_select;
      ImageView actionSelect = ViewBindings.findChildViewById(rootView, id);
      if (actionSelect == null) {
        break missingId;
      }

      // From here on, a root that is not a ConstraintLayout throws ClassCastException instead of
      // the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      return new ItemAttachmentVideoThumbnailBinding((ConstraintLayout) rootView, actionSelect,
          container, videoThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
