/*
 * Binds item_post_no_attachment, which nests a PostDetailsBinding. bind finds the post_details
 * view and passes it to PostDetailsBinding.bind, then finds the view with id view. It returns both
 * along with the root, or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemPostNoAttachmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostDetailsBinding postDetails;

  /**
   * The child with id R.id.view, held only as a plain View.
   */
  @NonNull
  public final View contentView;

  private ItemPostNoAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostDetailsBinding postDetails, @NonNull View contentView) {
    this.rootView = rootView;
    this.postDetails = postDetails;
    this.contentView = contentView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostNoAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_no_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostNoAttachmentBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.post_details;
      // Typed as a plain View because it is handed on to PostDetailsBinding.bind rather than
      // stored directly.
      View postDetails = ViewBindings.findChildViewById(rootView, id);
      if (postDetails == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before R.id.view is checked. So
      // PostDetailsBinding.bind runs even when the later lookup fails.
      PostDetailsBinding binding_postDetails = PostDetailsBinding.bind(postDetails);

      id = R.id.view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new ItemPostNoAttachmentBinding((ConstraintLayout) rootView, binding_postDetails,
          contentView);
    }
    // At this point id is either post_details or view, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
