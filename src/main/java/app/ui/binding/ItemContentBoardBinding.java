/*
 * Holds the views of one item_content_board entry: title, date and icon, a post title and
 * description, a link with its title, a post button, and an image area with two image views and a
 * loading indicator. bind takes an inflated item root and reuses the root itself as boardLayout.
 * It then resolves the other twelve children by id in field order, failing fast on the first
 * absent one. Once built, the instance reaches every child through its fields without searching
 * again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemContentBoardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed as a public field, while rootView stays reachable only
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView linkTitleText;

  @NonNull
  public final Button postButton;

  @NonNull
  public final TextView postDescriptionText;

  @NonNull
  public final TextView postTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * A ConstraintLayout nested inside the root. If the layout declared a different view class under
   * this id, the typed assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout imageArea;

  private ItemContentBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boardLayout, @NonNull TextView dateText,
      @NonNull ImageView iconImage, @NonNull ImageView postImage, @NonNull ImageView imagePreview,
      @NonNull TextView linkText, @NonNull TextView linkTitleText, @NonNull Button postButton,
      @NonNull TextView postDescriptionText, @NonNull TextView postTitleText,
      @NonNull TextView titleText, @NonNull ProgressBar loadingProgress,
      @NonNull ConstraintLayout imageArea) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
    this.dateText = dateText;
    this.iconImage = iconImage;
    this.postImage = postImage;
    this.imagePreview = imagePreview;
    this.linkText = linkText;
    this.linkTitleText = linkTitleText;
    this.postButton = postButton;
    this.postDescriptionText = postDescriptionText;
    this.postTitleText = postTitleText;
    this.titleText = titleText;
    this.loadingProgress = loadingProgress;
    this.imageArea = imageArea;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_content_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBoardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The root needs no lookup and is cast directly. findChildViewById searches the root's
      // children, so it could not return the root itself. A root that is not a ConstraintLayout
      // fails here with ClassCastException before any id is checked.
      ConstraintLayout boardLayout = (ConstraintLayout) rootView;

      id = R.id.content_board_item_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.content_board_item_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.content_board_item_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      // bind has no optional views, so every id must be present in the layout, including views a
      // row leaves hidden.
      id = R.id.content_board_item_image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.content_board_item_link;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.content_board_item_link_title;
      TextView linkTitleText = ViewBindings.findChildViewById(rootView, id);
      if (linkTitleText == null) {
        break missingId;
      }

      id = R.id.content_board_item_post_btn;
      Button postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.content_board_item_post_description;
      TextView postDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (postDescriptionText == null) {
        break missingId;
      }

      id = R.id.content_board_item_post_title;
      TextView postTitleText = ViewBindings.findChildViewById(rootView, id);
      if (postTitleText == null) {
        break missingId;
      }

      id = R.id.content_board_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progress_image_loading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.social_stream_image_area;
      ConstraintLayout imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as boardLayout, so both fields reference
      // one view.
      return new ItemContentBoardBinding((ConstraintLayout) rootView, boardLayout, dateText,
          iconImage, postImage, imagePreview, linkText, linkTitleText, postButton,
          postDescriptionText, postTitleText, titleText, loadingProgress, imageArea);
    }
    // id is the last one assigned before the break; for example, it is R.id.progress_image_loading
    // when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
