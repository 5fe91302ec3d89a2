/*
 * Binds the decline-publisher-request dialog layout, which has a ConstraintLayout root and two
 * required TextView buttons. inflate builds the tree and hands it to bind, and bind looks up both
 * buttons and either returns a complete binding or throws with the name of the first missing id.
 * Only the three-argument inflate exists here, so a caller must always state the parent and
 * whether to attach.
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

/**
 * Both button fields are final and non-null once bind returns.
 */
public final class DialogDeclinePublisherRequestBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView publisherRequestsDialogCancelBtn;

  @NonNull
  public final TextView publisherRequestsDialogDeclineRequestBtn;

  private DialogDeclinePublisherRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView publisherRequestsDialogCancelBtn,
      @NonNull TextView publisherRequestsDialogDeclineRequestBtn) {
    this.rootView = rootView;
    this.publisherRequestsDialogCancelBtn = publisherRequestsDialogCancelBtn;
    this.publisherRequestsDialogDeclineRequestBtn = publisherRequestsDialogDeclineRequestBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeclinePublisherRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams at this point; it is attached below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_decline_publisher_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeclinePublisherRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cancel button is checked first, so if both ids are missing, the message names the
      // cancel button's id.
      id = R.id.publisher_requests_dialog_cancel_btn;
      TextView publisherRequestsDialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (publisherRequestsDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.publisher_requests_dialog_decline_request_btn;
      TextView publisherRequestsDialogDeclineRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (publisherRequestsDialogDeclineRequestBtn == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root of another type throws
      // ClassCastException.
      return new DialogDeclinePublisherRequestBinding((ConstraintLayout) rootView,
          publisherRequestsDialogCancelBtn, publisherRequestsDialogDeclineRequestBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
