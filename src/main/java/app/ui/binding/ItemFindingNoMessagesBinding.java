/*
 * Binds item_finding_no_messages, a ConstraintLayout row whose only bound child is
 * header_component, wrapped as a nested HeaderBinding. inflate requires a non-null parent and
 * builds the row unattached unless asked to attach it. It then passes the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class ItemFindingNoMessagesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBinding headerComponent;

  private ItemFindingNoMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBinding headerComponent) {
    this.rootView = rootView;
    this.headerComponent = headerComponent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindingNoMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attach false, so parent only sets its layout params. addView
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_finding_no_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindingNoMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If header_component is absent, the error names it. Any exception from HeaderBinding.bind
      // instead propagates from that call.
      id = R.id.header_component;
      View headerComponent = ViewBindings.findChildViewById(rootView, id);
      if (headerComponent == null) {
        break missingId;
      }
      // The found view becomes the root of HeaderBinding, the same binding
      // the other task details rows build for their header_component.
      HeaderBinding binding_headerComponent =
          HeaderBinding.bind(headerComponent);

      return new ItemFindingNoMessagesBinding((ConstraintLayout) rootView,
          binding_headerComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
