/*
 * Binds the cancel-post dialog layout, which holds three TextViews for cancel, discard changes and
 * remove post. inflate creates the view tree, optionally attaches it and hands it to bind. bind
 * requires all three children and reports the first absent one by name.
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

public final class CancelPostDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelPostCancel;

  @NonNull
  public final TextView cancelPostDiscardChanges;

  @NonNull
  public final TextView cancelPostRemovePost;

  private CancelPostDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelPostCancel, @NonNull TextView cancelPostDiscardChanges,
      @NonNull TextView cancelPostRemovePost) {
    this.rootView = rootView;
    this.cancelPostCancel = cancelPostCancel;
    this.cancelPostDiscardChanges = cancelPostDiscardChanges;
    this.cancelPostRemovePost = cancelPostRemovePost;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelPostDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_post, parent, false);
    // parent.addView is reached only when attachToParent is true; passing a null parent in that
    // case throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelPostDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: cancel, discard changes, remove post. If both the second and
      // third are missing, only cancel_post_discard_changes is reported, because the first failure
      // breaks out of the block.
      id = R.id.cancel_post_cancel;
      TextView cancelPostCancel = ViewBindings.findChildViewById(rootView, id);
      if (cancelPostCancel == null) {
        break missingId;
      }

      id = R.id.cancel_post_discard_changes;
      TextView cancelPostDiscardChanges = ViewBindings.findChildViewById(rootView, id);
      if (cancelPostDiscardChanges == null) {
        break missingId;
      }

      id = R.id.cancel_post_remove_post;
      TextView cancelPostRemovePost = ViewBindings.findChildViewById(rootView, id);
      if (cancelPostRemovePost == null) {
        break missingId;
      }

      return new CancelPostDialogBinding((ConstraintLayout) rootView, cancelPostCancel,
          cancelPostDiscardChanges, cancelPostRemovePost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
