/*
 * Binds the item_rss_feed_item_updated layout for one feed item. The root is a ConstraintLayout,
 * also exposed as container, holding an add Button, title and description TextViews, an icon
 * ImageView and an included header wrapped as HeaderBinding. inflate builds the tree, and bind
 * resolves the five children in order, using HeaderBinding.bind for the header. bind then returns
 * the instance or throws naming the first missing id.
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

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class RssFeedItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private rootView; both are set from the one root passed to bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button contentBoardItemAddBtn;

  @NonNull
  public final TextView contentBoardItemDescription;

  @NonNull
  public final ImageView contentBoardItemIcon;

  @NonNull
  public final TextView contentBoardItemTitle;

  @NonNull
  public final HeaderBinding headerComponent;

  /**
   * Takes the root twice, once as rootView and once as container, because bind passes the same
   * view for both.
   */
  private RssFeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Button contentBoardItemAddBtn,
      @NonNull TextView contentBoardItemDescription, @NonNull ImageView contentBoardItemIcon,
      @NonNull TextView contentBoardItemTitle, @NonNull HeaderBinding headerComponent) {
    this.rootView = rootView;
    this.container = container;
    this.contentBoardItemAddBtn = contentBoardItemAddBtn;
    this.contentBoardItemDescription = contentBoardItemDescription;
    this.contentBoardItemIcon = contentBoardItemIcon;
    this.contentBoardItemTitle = contentBoardItemTitle;
    this.headerComponent = headerComponent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RssFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rss_feed_item_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RssFeedItemBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root of the wrong type throws
    // ClassCastException before any child is checked.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Lookup order is add button, description, icon, title, header. An item layout lacking both
      // icon and title, for example, reports content_board_item_icon.
      id = R.id.content_board_item_add_btn;
      Button contentBoardItemAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (contentBoardItemAddBtn == null) {
        break missingId;
      }

      id = R.id.content_board_item_description;
      TextView contentBoardItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentBoardItemDescription == null) {
        break missingId;
      }

      id = R.id.content_board_item_icon;
      ImageView contentBoardItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentBoardItemIcon == null) {
        break missingId;
      }

      id = R.id.content_board_item_title;
      TextView contentBoardItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentBoardItemTitle == null) {
        break missingId;
      }

      // The header is looked up last. Only its presence is checked here; the found view is then
      // wrapped by HeaderBinding.bind before construction.
      id = R.id.header_component;
      View headerComponent = ViewBindings.findChildViewById(rootView, id);
      if (headerComponent == null) {
        break missingId;
      }
      HeaderBinding headerComponentBinding = HeaderBinding.bind(headerComponent);

      return new RssFeedItemBinding((ConstraintLayout) rootView, container, contentBoardItemAddBtn,
          contentBoardItemDescription, contentBoardItemIcon, contentBoardItemTitle,
          headerComponentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
