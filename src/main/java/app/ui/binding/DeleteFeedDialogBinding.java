/*
 * Binds the dialog_delete_feed layout to a typed object exposing its two text views. bind looks
 * them up once and keeps them in final fields; inflate creates the views and then delegates to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class DeleteFeedDialogBinding {
  private final ConstraintLayout rootView;

  public final TextView cancelButton;

  public final TextView removeButton;

  private DeleteFeedDialogBinding(ConstraintLayout rootView,
      TextView cancelButton, TextView removeButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.removeButton = removeButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DeleteFeedDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root. Attaching separately below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeleteFeedDialogBinding bind(View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.remove_feed_cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.remove_feed_remove_btn;
      TextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces here as
      // a ClassCastException.
      return new DeleteFeedDialogBinding((ConstraintLayout) rootView, cancelButton, removeButton);
    }
    // If remove_feed_cancel_btn is missing, the second lookup never runs and that id is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
