/*
 * Binds item_social_messages, exposing nine views: an ic_container layout, the root itself as
 * container, and seven children whose ids start with social_messages_item_. bind checks
 * ic_container first, then casts the root, then resolves the rest in order. Construction fails
 * either with ClassCastException on a wrongly typed root or child, or with a NullPointerException
 * naming the first missing id.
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

public final class ItemSocialMessagesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id, unlike container, which is the root.
   */
  @NonNull
  public final ConstraintLayout icContainer;

  /**
   * The root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView miniIcon;

  @NonNull
  public final ImageView newMessagesIcon;

  @NonNull
  public final ImageView rssIcon;

  @NonNull
  public final TextView titleText;

  private ItemSocialMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout icContainer, @NonNull ConstraintLayout container,
      @NonNull ImageView arrowImage, @NonNull TextView companyNameText, @NonNull ImageView icon,
      @NonNull ImageView miniIcon, @NonNull ImageView newMessagesIcon, @NonNull ImageView rssIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icContainer = icContainer;
    this.container = container;
    this.arrowImage = arrowImage;
    this.companyNameText = companyNameText;
    this.icon = icon;
    this.miniIcon = miniIcon;
    this.newMessagesIcon = newMessagesIcon;
    this.rssIcon = rssIcon;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the item root, not the parent passed to inflate, even when the item has been
    // attached to that parent.
    return rootView;
  }

  @NonNull
  public static ItemSocialMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root that bind casts.
    View root = inflater.inflate(R.layout.item_social_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialMessagesBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ic_container;
      // If this id is missing, the error is raised before the root is ever cast.
      ConstraintLayout icContainer = ViewBindings.findChildViewById(rootView, id);
      if (icContainer == null) {
        break missingId;
      }

      // From this point on, a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.social_messages_item_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.social_messages_item_company_name;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.social_messages_item_icon;
      // The field named icon is separate from miniIcon, newMessagesIcon and rssIcon, each of which
      // has its own id.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.social_messages_item_mini_icon;
      ImageView miniIcon = ViewBindings.findChildViewById(rootView, id);
      if (miniIcon == null) {
        break missingId;
      }

      id = R.id.social_messages_item_new_messages_icon;
      ImageView newMessagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesIcon == null) {
        break missingId;
      }

      id = R.id.social_messages_item_rss_icon;
      ImageView rssIcon = ViewBindings.findChildViewById(rootView, id);
      if (rssIcon == null) {
        break missingId;
      }

      id = R.id.social_messages_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object as container.
      return new ItemSocialMessagesBinding((ConstraintLayout) rootView, icContainer, container,
          arrowImage, companyNameText, icon, miniIcon, newMessagesIcon, rssIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout that lacks social_messages_item_rss_icon but has every earlier id throws
    // with a message ending in id/social_messages_item_rss_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
