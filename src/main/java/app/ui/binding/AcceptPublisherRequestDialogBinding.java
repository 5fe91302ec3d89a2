/*
 * Wraps the accept-publisher-request dialog layout so callers reach its two button TextViews and
 * its label through typed fields. inflate builds the view tree and passes its root to bind. bind
 * looks up each required child in order, then either returns a complete instance or throws naming
 * the first missing id.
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

public final class AcceptPublisherRequestDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptRequestButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView acceptRequestLabel;

  /**
   * Private, and called only from bind after all three lookups succeed, so no field of an instance
   * is ever null.
   */
  private AcceptPublisherRequestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptRequestButton, @NonNull TextView cancelButton,
      @NonNull TextView acceptRequestLabel) {
    this.rootView = rootView;
    this.acceptRequestButton = acceptRequestButton;
    this.cancelButton = cancelButton;
    this.acceptRequestLabel = acceptRequestLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptPublisherRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can apply the parent's layout
    // params. Attaching is done below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_accept_publisher_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptPublisherRequestDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the one that failed. If the
    // cancel button is missing, for example, the throw names publisher_requests_dialog_cancel_btn.
    missingId: {
      id = R.id.publisher_requests_dialog_accept_request_btn;
      TextView acceptRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptRequestButton == null) {
        break missingId;
      }

      id = R.id.publisher_requests_dialog_cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_accept_request;
      TextView acceptRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (acceptRequestLabel == null) {
        break missingId;
      }

      return new AcceptPublisherRequestDialogBinding((ConstraintLayout) rootView,
          acceptRequestButton, cancelButton, acceptRequestLabel);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
