/*
 * Binds the item_post_three_attachment_square layout. It has the same three attachment images,
 * video icons, status text and included details section as the horizontal variant, plus two
 * Guideline views. inflate creates the tree, may attach it to a parent, and then calls bind. bind
 * looks up the guidelines first, then the included section, which it wraps in a
 * PostDetailsBinding, and then the remaining views. It throws naming the first id it cannot find,
 * and otherwise returns a binding whose final fields all point into the one tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class PostThreeAttachmentSquareBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view. It is exposed like any other view and must still
   * be present under its id, or bind throws.
   */
  @NonNull
  public final Guideline guide33PercentWidth;

  @NonNull
  public final Guideline guide67PercentWidth;

  /**
   * A nested binding object rather than a View, built from the included layout's root during bind.
   */
  @NonNull
  public final PostDetailsBinding postDetails;

  @NonNull
  public final ImageView postFirstAttachment;

  @NonNull
  public final ImageView postFirstVideoIcon;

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

  private PostThreeAttachmentSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide33PercentWidth, @NonNull Guideline guide67PercentWidth,
      @NonNull PostDetailsBinding postDetails, @NonNull ImageView postFirstAttachment,
      @NonNull ImageView postFirstVideoIcon, @NonNull TextView postMoreAttachmentsStatus,
      @NonNull ImageView postSecondAttachment, @NonNull ImageView postSecondVideoIcon,
      @NonNull ImageView postThirdAttachment, @NonNull ImageView postThirdVideoIcon) {
    // Every argument has passed a null check in bind, so each field is non-null for the life of
    // the binding.
    this.rootView = rootView;
    this.guide33PercentWidth = guide33PercentWidth;
    this.guide67PercentWidth = guide67PercentWidth;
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
  public static PostThreeAttachmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_post_three_attachment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostThreeAttachmentSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two guidelines are looked up first, so a layout missing either one fails before
      // PostDetailsBinding.bind is ever called.
      id = R.id.guide_33_percent_width;
      Guideline guide33PercentWidth = ViewBindings.findChildViewById(rootView, id);
      if (guide33PercentWidth == null) {
        break missingId;
      }

      id = R.id.guide_67_percent_width;
      Guideline guide67PercentWidth = ViewBindings.findChildViewById(rootView, id);
      if (guide67PercentWidth == null) {
        break missingId;
      }

      id = R.id.post_details;
      // This id marks an included layout's root, so it is checked only for presence here and then
      // handed to PostDetailsBinding.bind.
      View postDetails = ViewBindings.findChildViewById(rootView, id);
      if (postDetails == null) {
        break missingId;
      }
      // Built as soon as its root is found, before the attachment views are looked up. A later
      // missing view therefore still leaves this call already made.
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

      // The cast needs the root to be a ConstraintLayout. Any other root class throws
      // ClassCastException after all lookups have passed.
      return new PostThreeAttachmentSquareBinding((ConstraintLayout) rootView, guide33PercentWidth,
          guide67PercentWidth, binding_postDetails, postFirstAttachment, postFirstVideoIcon,
          postMoreAttachmentsStatus, postSecondAttachment, postSecondVideoIcon, postThirdAttachment,
          postThirdVideoIcon);
    }
    // Example: if guide_67_percent_width is missing, the break happens on the second lookup, and
    // the message names :id/guide_67_percent_width without any later view being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
