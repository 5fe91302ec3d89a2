/*
 * Binds the item_add_publisher row layout: a ConstraintLayout root with a name TextView and a
 * CheckBox. inflate builds the row and passes it to bind, and bind is also usable on a row view
 * that already exists. It returns a binding only when both children are found, and otherwise
 * throws NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemAddPublisherBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPublisherName;

  @NonNull
  public final CheckBox addPublisherCheckBox;

  private ItemAddPublisherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPublisherName, @NonNull CheckBox addPublisherCheckBox) {
    this.rootView = rootView;
    this.addPublisherName = addPublisherName;
    this.addPublisherCheckBox = addPublisherCheckBox;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here. When attachToParent is true, it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_add_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPublisherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_publisher_name;
      TextView addPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (addPublisherName == null) {
        break missingId;
      }

      // The id searched is chk_add_publisher, which differs from the field name. A view under that
      // id that is not a CheckBox throws ClassCastException at this assignment.
      id = R.id.chk_add_publisher;
      CheckBox addPublisherCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (addPublisherCheckBox == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a missing child is reported first. A root that
      // is not a ConstraintLayout throws ClassCastException.
      return new ItemAddPublisherBinding((ConstraintLayout) rootView, addPublisherName,
          addPublisherCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
