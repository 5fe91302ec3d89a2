/*
 * Binds the item_select_accounts layout, whose LinearLayout root holds an avatar, a check box,
 * name and status texts and a platform logo. bind resolves those five children by id and reuses
 * the root as itemContainer. It throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemSelectAccountsBinding {
  /**
   * The root type here is LinearLayout, unlike the ConstraintLayout roots of the other item
   * layouts, so getRoot and itemContainer are typed accordingly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * Only a reference to the check box; its checked state and listeners are left to callers.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final ImageView platformLogo;

  private ItemSelectAccountsBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull LinearLayout itemContainer, @NonNull CheckBox checkBox, @NonNull TextView itemName,
      @NonNull TextView itemStatus, @NonNull ImageView platformLogo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.itemContainer = itemContainer;
    this.checkBox = checkBox;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
    this.platformLogo = platformLogo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root; attachment happens through addView
    // when asked, which fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_select_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAccountsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.select_accounts_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // itemContainer is the root itself, so it and getRoot are the same LinearLayout; a root of
      // another type throws ClassCastException here before any later lookup runs.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.select_accounts_item_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.select_accounts_item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.select_accounts_item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.select_accounts_platform_logo;
      ImageView platformLogo = ViewBindings.findChildViewById(rootView, id);
      if (platformLogo == null) {
        break missingId;
      }

      // The root is cast again for the constructor, giving rootView and itemContainer one shared
      // object.
      return new ItemSelectAccountsBinding((LinearLayout) rootView, avatar, itemContainer, checkBox,
          itemName, itemStatus, platformLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
