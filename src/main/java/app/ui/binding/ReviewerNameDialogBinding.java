/*
 * Gives typed access to the views of the reviewer-name bottom dialog, whose root is a
 * ConstraintLayout. inflate builds the tree from R.layout.bottom_dialog_reviewer_name, adds it to
 * a parent only when asked, and passes it to bind. bind finds the done action and the delete-name
 * button by id and uses the root as the content layout. It throws, naming the missing id, if
 * either lookup fails.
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

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class ReviewerNameDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionDone;

  /**
   * Same object as the root, not a separate child layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView deleteNameButton;

  private ReviewerNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionDone, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView deleteNameButton) {
    this.rootView = rootView;
    this.actionDone = actionDone;
    this.contentLayout = contentLayout;
    this.deleteNameButton = deleteNameButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewerNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. It is attached below when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_dialog_reviewer_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewerNameDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, for the exception message.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.action_done;
      TextView actionDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      // No lookup here. The root is cast directly, so a root of another type throws
      // ClassCastException before the delete button is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.delete_name_button;
      ImageView deleteNameButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteNameButton == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout.
      return new ReviewerNameDialogBinding((ConstraintLayout) rootView, actionDone, contentLayout,
          deleteNameButton);
    }
    // getResourceName formats the id as package:type/entry, for example id/delete_name_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
