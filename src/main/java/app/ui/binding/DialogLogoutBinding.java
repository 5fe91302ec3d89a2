/*
 * Binds the dialog_logout layout. inflate creates the views and attaches them to the parent only
 * when asked. bind resolves the two required TextViews by id and fails on the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class DialogLogoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final TextView logoutCancelButton;

  private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView logoutButton,
      @NonNull TextView logoutCancelButton) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
    this.logoutCancelButton = logoutCancelButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the views. addView does that, and only when attachToParent is
    // true; in that case parent must be non-null, or the call on it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.logout_btn;
      // findChildViewById is generic. If the view with this id is not a TextView, the assignment
      // fails with ClassCastException instead of returning null.
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.logout_cancel;
      TextView logoutCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutCancelButton == null) {
        break missingId;
      }

      return new DialogLogoutBinding((ConstraintLayout) rootView, logoutButton, logoutCancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a name of the form package:id/entry. For example, a missing cancel
    // button produces a message that ends in id/logout_cancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
