/*
 * Binds the item_post_bulk_validations_social layout, an icon and a name text under a
 * ConstraintLayout root. bind looks up the icon, then the name, and throws a NullPointerException
 * with the resource name of whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemPostBulkValidationsSocialBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView socialIcon;

  @NonNull
  public final TextView socialName;

  private ItemPostBulkValidationsSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView socialIcon, @NonNull TextView socialName) {
    this.rootView = rootView;
    this.socialIcon = socialIcon;
    this.socialName = socialName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBulkValidationsSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation, not by the inflater, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_bulk_validations_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBulkValidationsSocialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // If the icon is found but the name is not, id still holds
    // post_bulk_validations_item_social_name when control leaves this block, so that name appears
    // in the exception.
    missingId: {
      id = R.id.post_bulk_validations_item_social_icon;
      ImageView socialIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon == null) {
        break missingId;
      }

      id = R.id.post_bulk_validations_item_social_name;
      TextView socialName = ViewBindings.findChildViewById(rootView, id);
      if (socialName == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when the layout uses
      // another root type.
      return new ItemPostBulkValidationsSocialBinding((ConstraintLayout) rootView, socialIcon,
          socialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
