/*
 * Binds the item_post_privacy_fb layout: an inner container, an avatar, a name text, three option
 * rows each with a checkbox image, and two dividers, under a ConstraintLayout root. inflate
 * creates the tree and hands it to bind. bind checks eleven ids in a fixed order and constructs
 * the binding only when all are present. The first missing id is reported in a
 * NullPointerException.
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

public final class ItemPostPrivacyFbBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView facebookAvatar;

  @NonNull
  public final ConstraintLayout facebookFriendsLayout;

  @NonNull
  public final ImageView facebookFriendsCheckbox;

  @NonNull
  public final ConstraintLayout facebookFriendsOfFriendsLayout;

  @NonNull
  public final ImageView facebookFriendsOfFriendsCheckbox;

  @NonNull
  public final TextView facebookName;

  @NonNull
  public final ConstraintLayout facebookPublicLayout;

  @NonNull
  public final ImageView facebookPublicCheckbox;

  @NonNull
  public final View divider;

  @NonNull
  public final View smallDivider;

  /**
   * Each option row is passed as a pair: the row layout, then its checkbox image, in the order
   * friends, friends of friends, public.
   */
  private ItemPostPrivacyFbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView facebookAvatar,
      @NonNull ConstraintLayout facebookFriendsLayout, @NonNull ImageView facebookFriendsCheckbox,
      @NonNull ConstraintLayout facebookFriendsOfFriendsLayout,
      @NonNull ImageView facebookFriendsOfFriendsCheckbox, @NonNull TextView facebookName,
      @NonNull ConstraintLayout facebookPublicLayout, @NonNull ImageView facebookPublicCheckbox,
      @NonNull View divider, @NonNull View smallDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.facebookAvatar = facebookAvatar;
    this.facebookFriendsLayout = facebookFriendsLayout;
    this.facebookFriendsCheckbox = facebookFriendsCheckbox;
    this.facebookFriendsOfFriendsLayout = facebookFriendsOfFriendsLayout;
    this.facebookFriendsOfFriendsCheckbox = facebookFriendsOfFriendsCheckbox;
    this.facebookName = facebookName;
    this.facebookPublicLayout = facebookPublicLayout;
    this.facebookPublicCheckbox = facebookPublicCheckbox;
    this.divider = divider;
    this.smallDivider = smallDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostPrivacyFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so the parent only shapes layout params until
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_privacy_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostPrivacyFbBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks here to the throw, leaving id set to the view that was not found.
    missingId: {
      // The constraintLayout id names a child container, not the root, so it is looked up like any
      // other descendant.
      id = R.id.constraintLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.privacy_facebook_avatar;
      ImageView facebookAvatar = ViewBindings.findChildViewById(rootView, id);
      if (facebookAvatar == null) {
        break missingId;
      }

      // A row and its checkbox have separate ids; a layout that keeps the row but drops the
      // checkbox fails on the checkbox id.
      id = R.id.privacy_facebook_friends;
      ConstraintLayout facebookFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookFriendsLayout == null) {
        break missingId;
      }

      id = R.id.privacy_facebook_friends_checkbox;
      ImageView facebookFriendsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (facebookFriendsCheckbox == null) {
        break missingId;
      }

      // Declared as ConstraintLayout; findChildViewById casts unchecked, so a row of another
      // layout type throws ClassCastException here instead of the missing-view error.
      id = R.id.privacy_facebook_friends_of_friends;
      ConstraintLayout facebookFriendsOfFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookFriendsOfFriendsLayout == null) {
        break missingId;
      }

      id = R.id.privacy_facebook_friends_of_friends_checkbox;
      ImageView facebookFriendsOfFriendsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (facebookFriendsOfFriendsCheckbox == null) {
        break missingId;
      }

      id = R.id.privacy_facebook_name;
      TextView facebookName = ViewBindings.findChildViewById(rootView, id);
      if (facebookName == null) {
        break missingId;
      }

      id = R.id.privacy_facebook_public;
      ConstraintLayout facebookPublicLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookPublicLayout == null) {
        break missingId;
      }

      id = R.id.privacy_facebook_public_checkbox;
      ImageView facebookPublicCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (facebookPublicCheckbox == null) {
        break missingId;
      }

      // The two dividers are declared as plain View, so any view type under these ids is accepted.
      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_small;
      View smallDivider = ViewBindings.findChildViewById(rootView, id);
      if (smallDivider == null) {
        break missingId;
      }

      // Built only after all eleven lookups returned non-null; the root is cast here, so a root of
      // another type fails at this point.
      return new ItemPostPrivacyFbBinding((ConstraintLayout) rootView, contentLayout, facebookAvatar,
          facebookFriendsLayout, facebookFriendsCheckbox, facebookFriendsOfFriendsLayout,
          facebookFriendsOfFriendsCheckbox, facebookName, facebookPublicLayout,
          facebookPublicCheckbox, divider, smallDivider);
    }
    // The message carries the resource name in package:id/entry form, for example ending in
    // ":id/view_small" if that divider were the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
