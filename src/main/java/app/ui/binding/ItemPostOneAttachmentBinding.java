/*
 * Binds item_post_one_attachment. bind looks up, in this order, the attachment image, the
 * post_details view (which it wraps through PostDetailsBinding.bind) and a video icon. It then
 * builds the binding, or throws naming the first id it could not find.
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

public final class ItemPostOneAttachmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView postAttachment;

  /**
   * This is a nested binding rather than a view; the details layout's own fields are reached
   * through it.
   */
  @NonNull
  public final PostDetailsBinding postDetails;

  @NonNull
  public final ImageView postVideoIcon;

  private ItemPostOneAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView postAttachment, @NonNull PostDetailsBinding postDetails,
      @NonNull ImageView postVideoIcon) {
    this.rootView = rootView;
    this.postAttachment = postAttachment;
    this.postDetails = postDetails;
    this.postVideoIcon = postVideoIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostOneAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view stays the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.item_post_one_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostOneAttachmentBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.post_attachment;
      ImageView postAttachment = ViewBindings.findChildViewById(rootView, id);
      if (postAttachment == null) {
        break missingId;
      }

      id = R.id.post_details;
      // Looked up as a plain View so that it can be passed to the nested binding's bind.
      View postDetails = ViewBindings.findChildViewById(rootView, id);
      if (postDetails == null) {
        break missingId;
      }
      // This runs before post_video_icon is checked, so the nested binding is created even if that
      // later lookup fails and the whole bind throws.
      PostDetailsBinding binding_postDetails = PostDetailsBinding.bind(postDetails);

      id = R.id.post_video_icon;
      ImageView postVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (postVideoIcon == null) {
        break missingId;
      }

      // Argument order matches the private constructor: attachment, then details, then icon.
      return new ItemPostOneAttachmentBinding((ConstraintLayout) rootView, postAttachment,
          binding_postDetails, postVideoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
