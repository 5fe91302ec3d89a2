/*
 * Holds typed references for fragment_social_account_details, including two nested holders for
 * subtrees. inflate inflates the layout detached and passes the root to bind. bind looks up
 * cl_img, binds header_component through HeaderComponentBinding and list_screen through
 * ScreenListBinding, then resolves the remaining nine views in the order listed. A failure in this
 * layout, or one propagated from a nested bind, ends bind with an exception, so a holder is
 * returned only with all thirteen fields populated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class SocialAccountDetailsFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout found by id cl_img, a different view from the root layout.
   */
  @NonNull
  public final ConstraintLayout clImg;

  /**
   * Holder for the header_component subtree; the field name differs from that id.
   */
  @NonNull
  public final HeaderComponentBinding header;

  /**
   * Holder for the list_screen subtree; its inner views are checked by ScreenListBinding.bind.
   */
  @NonNull
  public final ScreenListBinding listScreen;

  @NonNull
  public final LinearLayout socialAccountDetailsAddPublisherBtn;

  @NonNull
  public final ImageView socialAccountDetailsAvatar;

  @NonNull
  public final LinearLayout socialAccountDetailsListArea;

  @NonNull
  public final TextView socialAccountDetailsNameTxt;

  /**
   * A LinearLayout, like the list area and the add-publisher button; bind casts each of these
   * three lookups to LinearLayout.
   */
  @NonNull
  public final LinearLayout socialAccountDetailsNotItemsArea;

  @NonNull
  public final ProgressBar socialAccountDetailsProgress;

  @NonNull
  public final TextView socialAccountDetailsPublishersCount;

  @NonNull
  public final ImageView socialAccountDetailsSocialType;

  /**
   * Looked up by id below the root like every other view here, so bind does not depend on where it
   * sits in the hierarchy.
   */
  @NonNull
  public final SwipeRefreshLayout socialAccountDetailsSwipeContainer;

  private SocialAccountDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImg, @NonNull HeaderComponentBinding header,
      @NonNull ScreenListBinding listScreen,
      @NonNull LinearLayout socialAccountDetailsAddPublisherBtn,
      @NonNull ImageView socialAccountDetailsAvatar,
      @NonNull LinearLayout socialAccountDetailsListArea,
      @NonNull TextView socialAccountDetailsNameTxt,
      @NonNull LinearLayout socialAccountDetailsNotItemsArea,
      @NonNull ProgressBar socialAccountDetailsProgress,
      @NonNull TextView socialAccountDetailsPublishersCount,
      @NonNull ImageView socialAccountDetailsSocialType,
      @NonNull SwipeRefreshLayout socialAccountDetailsSwipeContainer) {
    // Stores every reference unchanged; all fields are final, so a holder stays tied to the tree
    // that was passed to bind.
    this.rootView = rootView;
    this.clImg = clImg;
    this.header = header;
    this.listScreen = listScreen;
    this.socialAccountDetailsAddPublisherBtn = socialAccountDetailsAddPublisherBtn;
    this.socialAccountDetailsAvatar = socialAccountDetailsAvatar;
    this.socialAccountDetailsListArea = socialAccountDetailsListArea;
    this.socialAccountDetailsNameTxt = socialAccountDetailsNameTxt;
    this.socialAccountDetailsNotItemsArea = socialAccountDetailsNotItemsArea;
    this.socialAccountDetailsProgress = socialAccountDetailsProgress;
    this.socialAccountDetailsPublishersCount = socialAccountDetailsPublishersCount;
    this.socialAccountDetailsSocialType = socialAccountDetailsSocialType;
    this.socialAccountDetailsSwipeContainer = socialAccountDetailsSwipeContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAccountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root itself, which bind needs to cast to ConstraintLayout,
    // while parent still supplies layout params. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_social_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAccountDetailsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Checks run in the order below; when several ids are missing, only the first one reached is
    // reported. Example: if both cl_img and the avatar are absent, the message names cl_img.
    missingId: {
      id = R.id.cl_img;
      ConstraintLayout clImg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.header_component;
      View headerComponent = ViewBindings.findChildViewById(rootView, id);
      if (headerComponent == null) {
        break missingId;
      }
      // A failure inside HeaderComponentBinding.bind propagates from here, before list_screen or
      // any later id is checked.
      HeaderComponentBinding binding_headerComponent = HeaderComponentBinding.bind(headerComponent);

      id = R.id.list_screen;
      View listScreen = ViewBindings.findChildViewById(rootView, id);
      if (listScreen == null) {
        break missingId;
      }
      // Same pattern as the header: the subtree root must exist here, and ScreenListBinding.bind
      // then handles its own views.
      ScreenListBinding binding_listScreen = ScreenListBinding.bind(listScreen);

      id = R.id.social_account_details_add_publisher_btn;
      // The remaining lookups use plain casts, so a view with a matching id but another type fails
      // with ClassCastException rather than the missing-view error.
      LinearLayout socialAccountDetailsAddPublisherBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountDetailsAddPublisherBtn == null) {
        break missingId;
      }

      id = R.id.social_account_details_avatar;
      ImageView socialAccountDetailsAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountDetailsAvatar == null) {
        break missingId;
      }

      id = R.id.social_account_details_list_area;
      LinearLayout socialAccountDetailsListArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountDetailsListArea == null) {
        break missingId;
      }

      id = R.id.social_account_details_name_txt;
      TextView socialAccountDetailsNameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountDetailsNameTxt == null) {
        break missingId;
      }

      id = R.id.social_account_details_not_items_area;
      LinearLayout socialAccountDetailsNotItemsArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountDetailsNotItemsArea == null) {
        break missingId;
      }

      id = R.id.social_account_details_progress;
      ProgressBar socialAccountDetailsProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountDetailsProgress == null) {
        break missingId;
      }

      id = R.id.social_account_details_publishers_count;
      TextView socialAccountDetailsPublishersCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountDetailsPublishersCount == null) {
        break missingId;
      }

      id = R.id.social_account_details_social_type;
      ImageView socialAccountDetailsSocialType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountDetailsSocialType == null) {
        break missingId;
      }

      id = R.id.social_account_details_swipe_container;
      SwipeRefreshLayout socialAccountDetailsSwipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountDetailsSwipeContainer == null) {
        break missingId;
      }

      return new SocialAccountDetailsFragmentBinding((ConstraintLayout) rootView, clImg,
          binding_headerComponent, binding_listScreen, socialAccountDetailsAddPublisherBtn,
          socialAccountDetailsAvatar, socialAccountDetailsListArea, socialAccountDetailsNameTxt,
          socialAccountDetailsNotItemsArea, socialAccountDetailsProgress,
          socialAccountDetailsPublishersCount, socialAccountDetailsSocialType,
          socialAccountDetailsSwipeContainer);
    }
    // id is still the lookup that broke out; getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
