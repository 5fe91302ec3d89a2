/*
 * Binds item_post_two_attachment_horizontal, a post row with two image attachments plus a nested
 * details section. Each attachment is paired with an image view named as a video icon. bind first
 * resolves the included details view and wraps it in its own PostDetailsBinding, then finds the
 * four image views. It builds the instance only when all five lookups succeed. getRoot returns the
 * row's ConstraintLayout.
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

public final class ItemPostTwoAttachmentHorizontalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its own fields reach the views inside the included
   * details section.
   */
  @NonNull
  public final PostDetailsBinding details;

  @NonNull
  public final ImageView firstAttachment;

  @NonNull
  public final ImageView firstVideoIcon;

  @NonNull
  public final ImageView secondAttachment;

  @NonNull
  public final ImageView secondVideoIcon;

  private ItemPostTwoAttachmentHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostDetailsBinding details, @NonNull ImageView firstAttachment,
      @NonNull ImageView firstVideoIcon, @NonNull ImageView secondAttachment,
      @NonNull ImageView secondVideoIcon) {
    this.rootView = rootView;
    this.details = details;
    this.firstAttachment = firstAttachment;
    this.firstVideoIcon = firstVideoIcon;
    this.secondAttachment = secondAttachment;
    this.secondVideoIcon = secondVideoIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostTwoAttachmentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_two_attachment_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostTwoAttachmentHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.post_details;
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      // The found view is bound right away, before the remaining lookups, so any exception from
      // PostDetailsBinding.bind propagates before the attachment ids are checked.
      PostDetailsBinding binding_details = PostDetailsBinding.bind(details);

      id = R.id.post_first_attachment;
      ImageView firstAttachment = ViewBindings.findChildViewById(rootView, id);
      if (firstAttachment == null) {
        break missingId;
      }

      id = R.id.post_first_video_icon;
      ImageView firstVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstVideoIcon == null) {
        break missingId;
      }

      id = R.id.post_second_attachment;
      ImageView secondAttachment = ViewBindings.findChildViewById(rootView, id);
      if (secondAttachment == null) {
        break missingId;
      }

      id = R.id.post_second_video_icon;
      ImageView secondVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondVideoIcon == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw details view. The cast throws ClassCastException if
      // the row root is not a ConstraintLayout.
      return new ItemPostTwoAttachmentHorizontalBinding((ConstraintLayout) rootView,
          binding_details, firstAttachment, firstVideoIcon, secondAttachment, secondVideoIcon);
    }
    // The message names whichever of the five ids was last assigned, so a missing details include
    // and a missing image can be told apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
