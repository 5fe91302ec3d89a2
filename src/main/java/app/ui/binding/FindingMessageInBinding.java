/*
 * Binds the item_finding_message_in layout: inflate builds the tree without attaching it, then
 * bind resolves the date, message and sender-and-time texts before the header subtree, which
 * HeaderBinding binds in turn. A failure at any step aborts the whole bind with a
 * NullPointerException carrying the resource name of the missing id.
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

/**
 * Holds the views of item_finding_message_in, with a nested HeaderBinding. bind either
 * fills all four fields or throws.
 */
public final class FindingMessageInBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findingMessageItemDate;

  @NonNull
  public final TextView findingMessageItemMessage;

  @NonNull
  public final TextView findingMessageItemSenderAndTime;

  /**
   * Filled from the view with id header_component; the constructor parameter is named header,
   * while the field keeps the name taken from the id.
   */
  @NonNull
  public final HeaderBinding headerComponent;

  private FindingMessageInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findingMessageItemDate, @NonNull TextView findingMessageItemMessage,
      @NonNull TextView findingMessageItemSenderAndTime, @NonNull HeaderBinding header) {
    this.rootView = rootView;
    this.findingMessageItemDate = findingMessageItemDate;
    this.findingMessageItemMessage = findingMessageItemMessage;
    this.findingMessageItemSenderAndTime = findingMessageItemSenderAndTime;
    this.headerComponent = header;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindingMessageInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root, which bind casts to
    // ConstraintLayout; passing parent still gives it matching layout params.
    View root = inflater.inflate(R.layout.item_finding_message_in, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindingMessageInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Example: if finding_message_item_message is absent, the date lookup has already succeeded
    // and id is left at the message id. The exception then names finding_message_item_message, and
    // the sender and header lookups never run.
    missingId: {
      id = R.id.finding_message_item_date;
      TextView findingMessageItemDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (findingMessageItemDate == null) {
        break missingId;
      }

      id = R.id.finding_message_item_message;
      TextView findingMessageItemMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (findingMessageItemMessage == null) {
        break missingId;
      }

      id = R.id.finding_message_item_sender_and_time;
      TextView findingMessageItemSenderAndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (findingMessageItemSenderAndTime == null) {
        break missingId;
      }

      id = R.id.header_component;
      View headerComponent = ViewBindings.findChildViewById(rootView, id);
      if (headerComponent == null) {
        break missingId;
      }
      // The header is bound only after its root is found. Views missing inside it make
      // HeaderBinding.bind throw.
      HeaderBinding binding_headerComponent = HeaderBinding.bind(headerComponent);

      return new FindingMessageInBinding((ConstraintLayout) rootView, findingMessageItemDate,
          findingMessageItemMessage, findingMessageItemSenderAndTime, binding_headerComponent);
    }
    // getResourceName resolves the integer id to its full name for the message; this runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
