/*
 * Binds one bulk-validation error item layout: a ConstraintLayout root holding a single required
 * TextView. inflate builds the tree from item_post_bulk_validations_error. bind either wraps the
 * root and that TextView or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class PostBulkValidationsErrorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView postBulkValidationsItemError;

  private PostBulkValidationsErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView postBulkValidationsItemError) {
    this.rootView = rootView;
    this.postBulkValidationsItemError = postBulkValidationsItemError;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBulkValidationsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params fitted to that
    // parent; the root is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_bulk_validations_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBulkValidationsErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only id the exception can name is
      // post_bulk_validations_item_error.
      id = R.id.post_bulk_validations_item_error;
      TextView postBulkValidationsItemError = ViewBindings.findChildViewById(rootView, id);
      if (postBulkValidationsItemError == null) {
        break missingId;
      }

      return new PostBulkValidationsErrorBinding((ConstraintLayout) rootView,
          postBulkValidationsItemError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
