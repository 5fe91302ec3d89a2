/*
 * Binds a post row laid out for three attachments. The row holds a guideline, an included
 * post-details block with its own nested binding, three attachment images each with a video icon,
 * and a text for more attachments. inflate produces the row and bind resolves every id in
 * declaration order, binding the include as soon as it is found. If any id is missing, bind throws
 * a NullPointerException naming the first one it failed on, so every field of a returned binding
 * is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.callebex.socialmedia.R;

/**
 * ViewBinding for {@code item_post_three_attachment_vertical.xml}
 */
public final class ItemPostThreeAttachmentVerticalBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound as a required view, so removing this guideline from the layout makes bind throw even
   * though nothing else here reads it.
   */
  public final Guideline guideline50PercentWidth;

  /**
   * Nested binding built from the include's root, so its fields come from inside that included
   * layout, not from this row.
   */
  public final PostDetailsBinding postDetails;

  /**
   * Each attachment image has a matching video icon field, in three pairs: first, second and
   * third.
   */
  public final ImageView postFirstAttachment;

  public final ImageView postFirstVideoIcon;

  /**
   * The binding only exposes this text view; nothing here sets its text or visibility, so the
   * caller must do that.
   */
  public final TextView postMoreAttachmentsStatus;

  public final ImageView postSecondAttachment;

  public final ImageView postSecondVideoIcon;

  public final ImageView postThirdAttachment;

  public final ImageView postThirdVideoIcon;

  private ItemPostThreeAttachmentVerticalBinding(ConstraintLayout rootView,
      Guideline guideline50PercentWidth, PostDetailsBinding postDetails,
      ImageView postFirstAttachment, ImageView postFirstVideoIcon,
      TextView postMoreAttachmentsStatus, ImageView postSecondAttachment,
      ImageView postSecondVideoIcon, ImageView postThirdAttachment,
      ImageView postThirdVideoIcon) {
    this.rootView = rootView;
    this.guideline50PercentWidth = guideline50PercentWidth;
    this.postDetails = postDetails;
    this.postFirstAttachment = postFirstAttachment;
    this.postFirstVideoIcon = postFirstVideoIcon;
    this.postMoreAttachmentsStatus = postMoreAttachmentsStatus;
    this.postSecondAttachment = postSecondAttachment;
    this.postSecondVideoIcon = postSecondVideoIcon;
    this.postThirdAttachment = postThirdAttachment;
    this.postThirdVideoIcon = postThirdVideoIcon;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPostThreeAttachmentVerticalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_three_attachment_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPostThreeAttachmentVerticalBinding bind(View rootView) {
    // A missing child view leaves the block and reports the last looked-up id.
    int id;
    missingId: {
      id = R.id.guide_50_percent_width;
      Guideline guideline50PercentWidth = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline50PercentWidth == null) {
        break missingId;
      }

      id = R.id.post_details;
      View postDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postDetails == null) {
        break missingId;
      }
      // The include is bound right after its lookup, before the remaining images are checked; an
      // exception from PostDetailsBinding.bind is not caught here and reaches the caller directly.
      PostDetailsBinding binding_postDetails = PostDetailsBinding.bind(postDetails);

      // If post_second_attachment is missing, the first image, its icon and the status text have
      // already been found, id is left at post_second_attachment, and the message names that id.
      id = R.id.post_first_attachment;
      ImageView postFirstAttachment = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postFirstAttachment == null) {
        break missingId;
      }

      id = R.id.post_first_video_icon;
      ImageView postFirstVideoIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postFirstVideoIcon == null) {
        break missingId;
      }

      id = R.id.post_more_attachments_status;
      TextView postMoreAttachmentsStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postMoreAttachmentsStatus == null) {
        break missingId;
      }

      id = R.id.post_second_attachment;
      ImageView postSecondAttachment = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postSecondAttachment == null) {
        break missingId;
      }

      id = R.id.post_second_video_icon;
      ImageView postSecondVideoIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postSecondVideoIcon == null) {
        break missingId;
      }

      id = R.id.post_third_attachment;
      ImageView postThirdAttachment = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postThirdAttachment == null) {
        break missingId;
      }

      id = R.id.post_third_video_icon;
      ImageView postThirdVideoIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postThirdVideoIcon == null) {
        break missingId;
      }

      // Six of the arguments are ImageView, so their order against the constructor's parameters
      // must be kept by hand; a swap compiles and binds the wrong image or icon.
      return new ItemPostThreeAttachmentVerticalBinding((ConstraintLayout) rootView,
          guideline50PercentWidth, binding_postDetails, postFirstAttachment, postFirstVideoIcon,
          postMoreAttachmentsStatus, postSecondAttachment, postSecondVideoIcon, postThirdAttachment,
          postThirdVideoIcon);
    }
    // Note that by this point binding_postDetails may already exist if the failure came after it;
    // it is simply discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
