/*
 * Binds the item_special_hours layout to its ConstraintLayout root and two text views, a date
 * description and a date value. inflate passes the tree to bind, which finds both texts by id.
 * bind throws a NullPointerException naming the first id not found.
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

public final class ItemSpecialHoursBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateDescription;

  @NonNull
  public final TextView dateValue;

  private ItemSpecialHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateDescription, @NonNull TextView dateValue) {
    this.rootView = rootView;
    this.dateDescription = dateDescription;
    this.dateValue = dateValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached; attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_special_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialHoursBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked first, so if both texts are missing the error names date_description.
      id = R.id.date_description;
      TextView dateDescription = ViewBindings.findChildViewById(rootView, id);
      if (dateDescription == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      // The root is only cast, never looked up, so a non-ConstraintLayout root fails here with
      // ClassCastException.
      return new ItemSpecialHoursBinding((ConstraintLayout) rootView, dateDescription, dateValue);
    }
    // The message names the missing view in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
