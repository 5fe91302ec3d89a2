/*
 * Gives typed access to the three text views in the dialog_edit_video layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind checks the children in
 * the order cancel, delete_video, edit_thumbnail, and either returns a binding or throws naming
 * the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class EditVideoDialogBinding {
  private final LinearLayout rootView;

  public final TextView cancelButton;

  public final TextView deleteVideoButton;

  public final TextView editThumbnailButton;

  private EditVideoDialogBinding(LinearLayout rootView, TextView cancelButton,
      TextView deleteVideoButton, TextView editThumbnailButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteVideoButton = deleteVideoButton;
    this.editThumbnailButton = editThumbnailButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditVideoDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the call returns the new root. addView then
    // attaches it only on request, and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditVideoDialogBinding bind(View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_video;
      TextView deleteVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideoButton == null) {
        break missingId;
      }

      id = R.id.edit_thumbnail;
      TextView editThumbnailButton = ViewBindings.findChildViewById(rootView, id);
      if (editThumbnailButton == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so all children are verified before the root type
      // is.
      return new EditVideoDialogBinding((LinearLayout) rootView, cancelButton, deleteVideoButton,
          editThumbnailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
