/*
 * Binds item_post_two_attachment_vertical: inflate produces the detached tree and bind fills the
 * holder. bind resolves a Guideline, then the post_details subtree through PostDetailsBinding,
 * then two attachment images, each followed by a video icon image. Lookups stop at the first
 * missing id and throw a NullPointerException naming it, so a returned holder always has every
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class PostTwoAttachmentVerticalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from id guide_50_percent_width; the field name does not carry that id, so search layouts
   * by the id, not by guideline.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Nested holder; its inner views are checked by PostDetailsBinding.bind while this class's bind
   * runs.
   */
  @NonNull
  public final PostDetailsBinding postDetails;

  @NonNull
  public final ImageView postFirstAttachment;

  @NonNull
  public final ImageView postFirstVideoIcon;

  @NonNull
  public final ImageView postSecondAttachment;

  @NonNull
  public final ImageView postSecondVideoIcon;

  private PostTwoAttachmentVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull PostDetailsBinding postDetails,
      @NonNull ImageView postFirstAttachment, @NonNull ImageView postFirstVideoIcon,
      @NonNull ImageView postSecondAttachment, @NonNull ImageView postSecondVideoIcon) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.postDetails = postDetails;
    this.postFirstAttachment = postFirstAttachment;
    this.postFirstVideoIcon = postFirstVideoIcon;
    this.postSecondAttachment = postSecondAttachment;
    this.postSecondVideoIcon = postSecondVideoIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTwoAttachmentVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind casts to
    // ConstraintLayout; parent still provides layout params.
    View root = inflater.inflate(R.layout.item_post_two_attachment_vertical, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTwoAttachmentVerticalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.guide_50_percent_width;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.post_details;
      View postDetails = ViewBindings.findChildViewById(rootView, id);
      if (postDetails == null) {
        break missingId;
      }
      // Bound before the attachment lookups, so a failure inside PostDetailsBinding.bind
      // propagates first and the post_first and post_second ids are then never checked.
      PostDetailsBinding binding_postDetails = PostDetailsBinding.bind(postDetails);

      id = R.id.post_first_attachment;
      ImageView postFirstAttachment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (postFirstAttachment == null) {
        break missingId;
      }

      id = R.id.post_first_video_icon;
      ImageView postFirstVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (postFirstVideoIcon == null) {
        break missingId;
      }

      id = R.id.post_second_attachment;
      ImageView postSecondAttachment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (postSecondAttachment == null) {
        break missingId;
      }

      id = R.id.post_second_video_icon;
      ImageView postSecondVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (postSecondVideoIcon == null) {
        break missingId;
      }

      return new PostTwoAttachmentVerticalBinding((ConstraintLayout) rootView, guideline,
          binding_postDetails, postFirstAttachment, postFirstVideoIcon, postSecondAttachment,
          postSecondVideoIcon);
    }
    // Reached only by break; id is the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
