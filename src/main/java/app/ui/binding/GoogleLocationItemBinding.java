/*
 * Gives typed access to the views of one Google location list item, whose root is a LinearLayout.
 * inflate builds the tree from R.layout.item_google_location, adds it to a parent only when asked,
 * and passes it to bind. bind finds five child views by id and uses the root itself as the item
 * layout. It returns a binding only when every lookup succeeds; otherwise it throws, naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class GoogleLocationItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCheckBox;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPhone;

  @NonNull
  public final TextView itemPlaceInfo;

  private GoogleLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCheckBox, @NonNull LinearLayout itemLayout,
      @NonNull ImageView itemIcon, @NonNull TextView itemName, @NonNull TextView itemPhone,
      @NonNull TextView itemPlaceInfo) {
    this.rootView = rootView;
    this.itemCheckBox = itemCheckBox;
    this.itemLayout = itemLayout;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemPhone = itemPhone;
    this.itemPlaceInfo = itemPlaceInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. Adding to the parent happens
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_google_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleLocationItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the message after the block names the view that
    // broke out of it.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.item_check_box;
      ImageView itemCheckBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      // No lookup and no id change here. The root is cast directly, and a root that is not a
      // LinearLayout throws ClassCastException before the remaining lookups run.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.item_icon;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_phone;
      TextView itemPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_place_info;
      TextView itemPlaceInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemPlaceInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root is passed twice, as rootView and
      // as itemLayout.
      return new GoogleLocationItemBinding((LinearLayout) rootView, itemCheckBox, itemLayout,
          itemIcon, itemName, itemPhone, itemPlaceInfo);
    }
    // getResourceName gives package:type/entry form. For example, a missing phone view yields a
    // message ending in id/item_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
