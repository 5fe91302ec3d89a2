/*
 * Binds the dialog_open_link layout to its ConstraintLayout root and two TextView labels, one to
 * cancel and one to open. Inflation feeds bind, which finds both labels by id. bind throws a
 * NullPointerException naming the first id it cannot find.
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

public final class DialogOpenLinkBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView openButton;

  private DialogOpenLinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView openButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.openButton = openButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under this method's control; the parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_open_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenLinkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked before the open label, so when both are absent the error names dialog_cancel_btn.
      id = R.id.dialog_cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_open_btn;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      // Creation happens only after both lookups returned non-null, which is what the @NonNull
      // fields rely on.
      return new DialogOpenLinkBinding((ConstraintLayout) rootView, cancelButton, openButton);
    }
    // The message carries the resource name in package:id/entry form, for example ending in
    // ":id/dialog_open_btn" when only the open label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
