/*
 * Gives typed access to the views of the item_company layout, whose root is a ConstraintLayout.
 * inflate builds the layout and passes its root to bind, which looks up the count, name and image
 * children in that order. bind throws a NullPointerException naming the first child not found.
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

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class CompanyItemBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final TextView itemCount;

  public final TextView itemName;

  public final ImageView image;

  private CompanyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView itemCount, @NonNull TextView itemName, @NonNull ImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.itemCount = itemCount;
    this.itemName = itemName;
    this.image = image;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // container is the root itself, cast rather than looked up, so container and getRoot return
      // the same object. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.campaigns_company_item_count;
      TextView itemCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.campaigns_company_item_name;
      TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CompanyItemBinding((ConstraintLayout) rootView, container, itemCount, itemName,
          image);
    }
    // Reached only by a break. For example, if count and name were found but imageView was not, id
    // holds imageView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
