/*
 * Holds typed references to the nine required children of the item_post_details_social_account
 * layout: three FrameLayouts, a Button, three ImageViews and two TextViews. A binding comes from
 * inflate, which builds the tree, or from bind on an existing view. Both paths run the same
 * ordered lookup sequence. Unlike some bindings here, no field aliases the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class PostDetailsSocialAccountBinding {
  /**
   * The only field not found by id: it is the view given to bind, cast once every lookup has
   * succeeded.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  public final FrameLayout actionContainer;

  public final Button instructionsButton;

  public final ImageView itemIcon;

  public final ImageView miniIcon;

  public final FrameLayout miniIconArea;

  public final TextView itemName;

  public final TextView processingLabel;

  public final ImageView statusIcon;

  private PostDetailsSocialAccountBinding(ConstraintLayout rootView,
      FrameLayout frameLayout, FrameLayout actionContainer,
      Button instructionsButton, ImageView itemIcon, ImageView miniIcon,
      FrameLayout miniIconArea, TextView itemName,
      TextView processingLabel, ImageView statusIcon) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.actionContainer = actionContainer;
    this.instructionsButton = instructionsButton;
    this.itemIcon = itemIcon;
    this.miniIcon = miniIcon;
    this.miniIconArea = miniIconArea;
    this.itemName = itemName;
    this.processingLabel = processingLabel;
    this.statusIcon = statusIcon;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PostDetailsSocialAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the item root, which is what bind expects. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_details_social_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PostDetailsSocialAccountBinding bind(View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // Lookups run top to bottom. Each id is stored before its search so that the failure path
      // can name it.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.sent_post_details_action_container;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.sent_post_details_instructions_btn;
      Button instructionsButton = ViewBindings.findChildViewById(rootView, id);
      if (instructionsButton == null) {
        break missingId;
      }

      id = R.id.sent_post_details_item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      // miniIcon and miniIconArea are distinct views with distinct ids, and both must be present
      // for binding to succeed.
      id = R.id.sent_post_details_item_mini_icon;
      ImageView miniIcon = ViewBindings.findChildViewById(rootView, id);
      if (miniIcon == null) {
        break missingId;
      }

      id = R.id.sent_post_details_item_mini_icon_area;
      FrameLayout miniIconArea = ViewBindings.findChildViewById(rootView, id);
      if (miniIconArea == null) {
        break missingId;
      }

      id = R.id.sent_post_details_item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.sent_post_details_processing_label;
      TextView processingLabel = ViewBindings.findChildViewById(rootView, id);
      if (processingLabel == null) {
        break missingId;
      }

      id = R.id.sent_post_details_status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Every lookup has passed by here. The cast to ConstraintLayout is the last check, so a
      // wrong root type still throws, as a ClassCastException.
      return new PostDetailsSocialAccountBinding((ConstraintLayout) rootView, frameLayout,
          actionContainer, instructionsButton, itemIcon, miniIcon, miniIconArea, itemName,
          processingLabel, statusIcon);
    }
    // For example, if only processing_label is missing, seven lookups succeed and the eighth
    // breaks. status_icon is never searched, and the message carries the resource name of
    // sent_post_details_processing_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
