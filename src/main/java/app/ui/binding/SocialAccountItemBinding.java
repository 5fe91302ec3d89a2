/*
 * Binds the item_social_account layout: a ConstraintLayout root with an included header and nine
 * more required views, among them two inner ConstraintLayouts, four images, a button and two
 * texts. inflate builds the tree and hands it to bind. bind finds the header view, builds a nested
 * HeaderBinding from it, then looks up the other views in a fixed order. It returns a binding only
 * when all succeed and otherwise throws NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

/**
 * Every field is final and non-null once bind returns; the header field holds the nested
 * HeaderBinding rather than a raw view.
 */
public final class SocialAccountItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by HeaderBinding.bind from the view found under R.id.header. Its sub-views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ConstraintLayout icContainer;

  /**
   * Found by searching below the root, so it is a distinct view from rootView even though it is
   * also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout socialAccountItem;

  @NonNull
  public final ImageView socialAccountItemArrow;

  @NonNull
  public final Button socialAccountItemConnectButton;

  @NonNull
  public final ImageView socialAccountItemIcon;

  @NonNull
  public final ImageView socialAccountItemMiniIcon;

  @NonNull
  public final TextView socialAccountItemName;

  @NonNull
  public final ImageView socialAccountItemRssIcon;

  @NonNull
  public final TextView socialAccountItemStatus;

  /**
   * Assigns the arguments unchanged. bind passes the already built HeaderBinding, not the raw
   * header view.
   */
  private SocialAccountItemBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding header,
      @NonNull ConstraintLayout icContainer, @NonNull ConstraintLayout socialAccountItem,
      @NonNull ImageView socialAccountItemArrow, @NonNull Button socialAccountItemConnectButton,
      @NonNull ImageView socialAccountItemIcon, @NonNull ImageView socialAccountItemMiniIcon,
      @NonNull TextView socialAccountItemName, @NonNull ImageView socialAccountItemRssIcon,
      @NonNull TextView socialAccountItemStatus) {
    this.rootView = rootView;
    this.header = header;
    this.icContainer = icContainer;
    this.socialAccountItem = socialAccountItem;
    this.socialAccountItemArrow = socialAccountItemArrow;
    this.socialAccountItemConnectButton = socialAccountItemConnectButton;
    this.socialAccountItemIcon = socialAccountItemIcon;
    this.socialAccountItemMiniIcon = socialAccountItemMiniIcon;
    this.socialAccountItemName = socialAccountItemName;
    this.socialAccountItemRssIcon = socialAccountItemRssIcon;
    this.socialAccountItemStatus = socialAccountItemStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is item_social_account, a name that differs from the class name. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_social_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAccountItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The header is checked first. If it is absent, the message names the header id even when
      // other views are missing too.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built before any later lookup runs, so an exception thrown by
      // HeaderBinding.bind escapes directly and is not turned into this method's missing-id
      // message.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      // From here on, id again tracks the current lookup, so a later break reports the correct id
      // even though the header lookup came first.
      id = R.id.ic_container;
      ConstraintLayout icContainer = ViewBindings.findChildViewById(rootView, id);
      if (icContainer == null) {
        break missingId;
      }

      id = R.id.social_account_item;
      ConstraintLayout socialAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountItem == null) {
        break missingId;
      }

      id = R.id.social_account_item_arrow;
      ImageView socialAccountItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountItemArrow == null) {
        break missingId;
      }

      id = R.id.social_account_item_connect_button;
      // A view found under this id that is not a Button throws ClassCastException at this
      // assignment instead of breaking out.
      Button socialAccountItemConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountItemConnectButton == null) {
        break missingId;
      }

      id = R.id.social_account_item_icon;
      ImageView socialAccountItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountItemIcon == null) {
        break missingId;
      }

      id = R.id.social_account_item_mini_icon;
      ImageView socialAccountItemMiniIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountItemMiniIcon == null) {
        break missingId;
      }

      id = R.id.social_account_item_name;
      TextView socialAccountItemName = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountItemName == null) {
        break missingId;
      }

      id = R.id.social_account_item_rss_icon;
      ImageView socialAccountItemRssIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountItemRssIcon == null) {
        break missingId;
      }

      id = R.id.social_account_item_status;
      TextView socialAccountItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountItemStatus == null) {
        break missingId;
      }

      // Reached only after the header and all nine other lookups succeed. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new SocialAccountItemBinding((ConstraintLayout) rootView, binding_header, icContainer,
          socialAccountItem, socialAccountItemArrow, socialAccountItemConnectButton,
          socialAccountItemIcon, socialAccountItemMiniIcon, socialAccountItemName,
          socialAccountItemRssIcon, socialAccountItemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
