/*
 * Gives typed access to the views of the auto_post_item_social_account layout. inflate creates the
 * view tree, optionally adds it to a parent, and passes the root to bind. bind finds nine children
 * by ID and checks that each one is present before building the object. The included
 * header_component is wrapped as an ItemAutoPostHeaderBinding. The root itself is cast to
 * ConstraintLayout and stored twice, privately as rootView and publicly as rootContainer. All
 * fields are final and set once in the private constructor, so instances come only from inflate or
 * bind.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class AutoPostSocialAccountItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoPostLinkAvatar;

  @NonNull
  public final ImageView autoPostLinkIcon;

  @NonNull
  public final TextView autoPostLinkName;

  @NonNull
  public final LinearLayout autoPostLinkNameContainer;

  @NonNull
  public final TextView autoPostLinkStatus;

  @NonNull
  public final SwitchCompat autoPostLinkSwitch;

  @NonNull
  public final View autoPostLinkSwitchBtn;

  @NonNull
  public final View autoPostProviderBackground;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child. Unlike rootView, it is public.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Built by ItemAutoPostHeaderBinding.bind from the view found at header_component, and set from
   * the constructor's headerComponent parameter.
   */
  @NonNull
  public final ItemAutoPostHeaderBinding header;

  /**
   * The parameter order differs from the field order: headerComponent comes before rootContainer
   * and is stored into header. bind's argument list must follow this exact order, and views of the
   * same type would compile even if swapped.
   */
  private AutoPostSocialAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autoPostLinkAvatar, @NonNull ImageView autoPostLinkIcon,
      @NonNull TextView autoPostLinkName, @NonNull LinearLayout autoPostLinkNameContainer,
      @NonNull TextView autoPostLinkStatus, @NonNull SwitchCompat autoPostLinkSwitch,
      @NonNull View autoPostLinkSwitchBtn, @NonNull View autoPostProviderBackground,
      @NonNull ItemAutoPostHeaderBinding headerComponent, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.autoPostLinkAvatar = autoPostLinkAvatar;
    this.autoPostLinkIcon = autoPostLinkIcon;
    this.autoPostLinkName = autoPostLinkName;
    this.autoPostLinkNameContainer = autoPostLinkNameContainer;
    this.autoPostLinkStatus = autoPostLinkStatus;
    this.autoPostLinkSwitch = autoPostLinkSwitch;
    this.autoPostLinkSwitchBtn = autoPostLinkSwitchBtn;
    this.autoPostProviderBackground = autoPostProviderBackground;
    this.header = headerComponent;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoPostSocialAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters. addView below
    // does the attaching, so passing attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.auto_post_item_social_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoPostSocialAccountItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // On success the block returns directly. Control only leaves it through a break, and at that
    // point id is the first ID in lookup order whose child was not found.
    missingId: {
      id = R.id.auto_post_link_avatar;
      ImageView autoPostLinkAvatar = ViewBindings.findChildViewById(rootView, id);
      if (autoPostLinkAvatar == null) {
        break missingId;
      }

      id = R.id.auto_post_link_icon;
      ImageView autoPostLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoPostLinkIcon == null) {
        break missingId;
      }

      id = R.id.auto_post_link_name;
      TextView autoPostLinkName = ViewBindings.findChildViewById(rootView, id);
      if (autoPostLinkName == null) {
        break missingId;
      }

      id = R.id.auto_post_link_name_container;
      LinearLayout autoPostLinkNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoPostLinkNameContainer == null) {
        break missingId;
      }

      id = R.id.auto_post_link_status;
      TextView autoPostLinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (autoPostLinkStatus == null) {
        break missingId;
      }

      id = R.id.auto_post_link_switch;
      SwitchCompat autoPostLinkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoPostLinkSwitch == null) {
        break missingId;
      }

      id = R.id.auto_post_link_switch_btn;
      View autoPostLinkSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoPostLinkSwitchBtn == null) {
        break missingId;
      }

      id = R.id.auto_post_provider_background;
      View autoPostProviderBackground = ViewBindings.findChildViewById(rootView, id);
      if (autoPostProviderBackground == null) {
        break missingId;
      }

      id = R.id.header_component;
      View headerComponent = ViewBindings.findChildViewById(rootView, id);
      if (headerComponent == null) {
        break missingId;
      }
      // The included header is wrapped in its own binding, so callers reach its children through
      // header rather than through a bare View.
      ItemAutoPostHeaderBinding binding_headerComponent = ItemAutoPostHeaderBinding.bind(headerComponent);

      // The root is cast rather than searched for, so no missing-ID check applies to it. A root
      // that is not a ConstraintLayout throws ClassCastException here, after all nine lookups have
      // passed.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new AutoPostSocialAccountItemBinding((ConstraintLayout) rootView,
          autoPostLinkAvatar, autoPostLinkIcon, autoPostLinkName, autoPostLinkNameContainer,
          autoPostLinkStatus, autoPostLinkSwitch, autoPostLinkSwitchBtn,
          autoPostProviderBackground, binding_headerComponent, rootContainer);
    }
    // getResourceName yields a full name such as <package>:id/auto_post_link_status, which ends
    // the message. Only the first missing ID is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
