/*
 * Binds the item_post_three_attachment_horizontal layout. It covers three attachment images, each
 * with a video-icon image, plus a status text and an included details section. inflate creates the
 * tree, may attach it, and then calls bind. bind finds each view by id, turns the included
 * section's root into a PostDetailsBinding, and throws naming the first id that is absent. The
 * nested binding is built before the remaining lookups run, so it is created even when a later
 * view of this layout turns out to be missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class PostThreeAttachmentHorizontalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View, so callers reach the included section's children
   * through this object.
   */
  @NonNull
  public final PostDetailsBinding postDetails;

  /**
   * Each attachment and video-icon field is a separate lookup by its own id. All six must exist
   * for bind to succeed.
   */
  @NonNull
  public final ImageView postFirstAttachment;

  @NonNull
  public final ImageView postFirstVideoIcon;

  /**
   * A TextView that, like every other field, is only referenced here. Its text is set elsewhere,
   * if at all.
   */
  @NonNull
  public final TextView postMoreAttachmentsStatus;

  @NonNull
  public final ImageView postSecondAttachment;

  @NonNull
  public final ImageView postSecondVideoIcon;

  @NonNull
  public final ImageView postThirdAttachment;

  @NonNull
  public final ImageView postThirdVideoIcon;

  private PostThreeAttachmentHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostDetailsBinding postDetails, @NonNull ImageView postFirstAttachment,
      @NonNull ImageView postFirstVideoIcon, @NonNull TextView postMoreAttachmentsStatus,
      @NonNull ImageView postSecondAttachment, @NonNull ImageView postSecondVideoIcon,
      @NonNull ImageView postThirdAttachment, @NonNull ImageView postThirdVideoIcon) {
    this.rootView = rootView;
    this.postDetails = postDetails;
    this.postFirstAttachment = postFirstAttachment;
    this.postFirstVideoIcon = postFirstVideoIcon;
    this.postMoreAttachmentsStatus = postMoreAttachmentsStatus;
    this.postSecondAttachment = postSecondAttachment;
    this.postSecondVideoIcon = postSecondVideoIcon;
    this.postThirdAttachment = postThirdAttachment;
    this.postThirdVideoIcon = postThirdVideoIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostThreeAttachmentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching requires attachToParent to
    // be true and parent to be non-null.
    View root = inflater.inflate(R.layout.item_post_three_attachment_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostThreeAttachmentHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.post_details;
      // Fetched as a plain View because this id marks the root of an included layout. Only its
      // presence is checked here before it is passed on.
      View postDetails = ViewBindings.findChildViewById(rootView, id);
      if (postDetails == null) {
        break missingId;
      }
      // Runs before the six lookups below, so anything PostDetailsBinding.bind throws surfaces
      // ahead of a missing attachment view.
      PostDetailsBinding binding_postDetails = PostDetailsBinding.bind(postDetails);

      id = R.id.post_first_attachment;
      ImageView postFirstAttachment = ViewBindings.findChildViewById(rootView, id);
      if (postFirstAttachment == null) {
        break missingId;
      }

      id = R.id.post_first_video_icon;
      ImageView postFirstVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (postFirstVideoIcon == null) {
        break missingId;
      }

      id = R.id.post_more_attachments_status;
      TextView postMoreAttachmentsStatus = ViewBindings.findChildViewById(rootView, id);
      if (postMoreAttachmentsStatus == null) {
        break missingId;
      }

      id = R.id.post_second_attachment;
      ImageView postSecondAttachment = ViewBindings.findChildViewById(rootView, id);
      if (postSecondAttachment == null) {
        break missingId;
      }

      id = R.id.post_second_video_icon;
      ImageView postSecondVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (postSecondVideoIcon == null) {
        break missingId;
      }

      id = R.id.post_third_attachment;
      ImageView postThirdAttachment = ViewBindings.findChildViewById(rootView, id);
      if (postThirdAttachment == null) {
        break missingId;
      }

      id = R.id.post_third_video_icon;
      ImageView postThirdVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (postThirdVideoIcon == null) {
        break missingId;
      }

      // Passes binding_postDetails, not the raw view, so the postDetails field holds the nested
      // binding.
      return new PostThreeAttachmentHorizontalBinding((ConstraintLayout) rootView,
          binding_postDetails, postFirstAttachment, postFirstVideoIcon, postMoreAttachmentsStatus,
          postSecondAttachment, postSecondVideoIcon, postThirdAttachment, postThirdVideoIcon);
    }
    // Example: if post_second_video_icon is absent, id still equals that id after the break, and
    // the message names :id/post_second_video_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
