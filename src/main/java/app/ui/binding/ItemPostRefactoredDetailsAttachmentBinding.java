/*
 * Binds the post-details attachment item layout: inflate creates the views and bind finds the
 * image and video-icon ImageViews by id under the root, then stores them with the root
 * ConstraintLayout in final fields. A missing id leaves the labeled block early and the throw
 * reports that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout "item_post_refactored_details_attachment.xml"
 */
public final class ItemPostRefactoredDetailsAttachmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView videoIcon;

  private ItemPostRefactoredDetailsAttachmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView image, @NonNull final ImageView videoIcon) {
    this.rootView = rootView;
    this.image = image;
    this.videoIcon = videoIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostRefactoredDetailsAttachmentBinding bind(@NonNull final View rootView) {
    // Set before each lookup so the shared throw below reports whichever id was being searched; if
    // image is found but the video icon is not, the message names the item_post_details_video_icon
    // resource.
    int id;
    missingId: {
      id = R.id.item_post_details_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_post_details_video_icon;
      ImageView videoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      return new ItemPostRefactoredDetailsAttachmentBinding((ConstraintLayout) rootView, image,
          videoIcon);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPostRefactoredDetailsAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true the root is added
    // afterward, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_post_refactored_details_attachment, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
