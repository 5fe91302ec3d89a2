/*
 * Wraps the fragment_forgot_username layout, exposing one LinearLayout and one TextView found by
 * id. inflate produces the view tree and bind validates it, so a binding exists only when both
 * children are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ForgotUsernameBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout usernameButton;

  public final TextView usernameLabel;

  private ForgotUsernameBinding(ConstraintLayout rootView,
      LinearLayout usernameButton, TextView usernameLabel) {
    this.rootView = rootView;
    this.usernameButton = usernameButton;
    this.usernameLabel = usernameLabel;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ForgotUsernameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. With attachToParent true, parent is used twice, for layout
    // params and for addView, so it must be non-null.
    View root = inflater.inflate(R.layout.fragment_forgot_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ForgotUsernameBinding bind(View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.forgot_username_button;
      // A view found under this id but of another class fails at this assignment with
      // ClassCastException, since the generic result is cast to LinearLayout here.
      LinearLayout usernameButton = ViewBindings.findChildViewById(rootView, id);
      if (usernameButton == null) {
        break missingId;
      }

      id = R.id.forgot_username_label;
      TextView usernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (usernameLabel == null) {
        break missingId;
      }

      return new ForgotUsernameBinding((ConstraintLayout) rootView, usernameButton, usernameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
