/*
 * Gives typed access to the item_finding_message_out layout. inflate builds the view tree and bind
 * finds its three text views and the included header_component. If any is missing, bind throws a
 * NullPointerException naming the first absent ID. The header view is turned into a HeaderBinding,
 * so its children are reached through headerComponent. The root is exposed only through getRoot,
 * as a ConstraintLayout.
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

public final class FindingMessageOutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findingMessageItemDate;

  @NonNull
  public final TextView findingMessageItemMessage;

  @NonNull
  public final TextView findingMessageItemSenderAndTime;

  /**
   * Unlike the other fields, this holds a binding rather than a view; it is created from the
   * header_component view during bind.
   */
  @NonNull
  public final HeaderBinding headerComponent;

  private FindingMessageOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findingMessageItemDate, @NonNull TextView findingMessageItemMessage,
      @NonNull TextView findingMessageItemSenderAndTime,
      @NonNull HeaderBinding headerComponent) {
    this.rootView = rootView;
    this.findingMessageItemDate = findingMessageItemDate;
    this.findingMessageItemMessage = findingMessageItemMessage;
    this.findingMessageItemSenderAndTime = findingMessageItemSenderAndTime;
    this.headerComponent = headerComponent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindingMessageOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters without adding
    // the view. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_finding_message_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindingMessageOutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The four lookups run in the order below. If both the date and the header are missing, only
    // finding_message_item_date is named in the error.
    missingId: {
      id = R.id.finding_message_item_date;
      TextView findingMessageItemDate = ViewBindings.findChildViewById(rootView, id);
      if (findingMessageItemDate == null) {
        break missingId;
      }

      id = R.id.finding_message_item_message;
      TextView findingMessageItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (findingMessageItemMessage == null) {
        break missingId;
      }

      id = R.id.finding_message_item_sender_and_time;
      TextView findingMessageItemSenderAndTime = ViewBindings.findChildViewById(rootView, id);
      if (findingMessageItemSenderAndTime == null) {
        break missingId;
      }

      id = R.id.header_component;
      View headerComponent = ViewBindings.findChildViewById(rootView, id);
      if (headerComponent == null) {
        break missingId;
      }
      // This runs only after header_component was found, so HeaderBinding.bind always receives a
      // non-null view.
      HeaderBinding binding_headerComponent = HeaderBinding.bind(headerComponent);

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FindingMessageOutBinding((ConstraintLayout) rootView, findingMessageItemDate,
          findingMessageItemMessage, findingMessageItemSenderAndTime, binding_headerComponent);
    }
    // id still holds the failing ID, and getResourceName turns it into a full name such as
    // <package>:id/finding_message_item_message for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
