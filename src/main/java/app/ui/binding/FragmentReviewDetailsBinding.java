/*
 * Holds typed references to sixteen child views of the fragment_review_details layout plus its
 * SwipeRefreshLayout root, which is exposed both through getRoot and through the
 * swipeRefreshLayout field. inflate creates the tree and hands it to bind. bind resolves each
 * child by id in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class FragmentReviewDetailsBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final TextView buttonTitle;

  /**
   * Declared as plain View, so any view type carrying the divider id is accepted without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView reviewDetailsAvatar;

  @NonNull
  public final TextView reviewDetailsComment;

  /**
   * The nested scroll container; other fields may lie inside it, but bind finds them all directly
   * from the root, since the search covers every descendant.
   */
  @NonNull
  public final NestedScrollView reviewDetailsContainer;

  @NonNull
  public final TextView reviewDetailsDate;

  @NonNull
  public final TextView reviewDetailsFacebookRecommendation;

  /**
   * Two RecyclerViews are bound, this one and reviewDetailsScoreList; each is returned bare, with
   * no adapter or layout manager set here.
   */
  @NonNull
  public final RecyclerView reviewDetailsMessageList;

  @NonNull
  public final Button reviewDetailsPostButton;

  @NonNull
  public final ImageView reviewDetailsProviderLogo;

  /**
   * Typed as ConstraintLayout, so the element carrying review_details_replied_button must be one,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout reviewDetailsRepliedButton;

  @NonNull
  public final Button reviewDetailsRespondButton;

  @NonNull
  public final FrameLayout reviewDetailsScoreContainer;

  @NonNull
  public final RecyclerView reviewDetailsScoreList;

  @NonNull
  public final TextView reviewDetailsTitle;

  /**
   * Refers to the same object as rootView, so calls made through either act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameters are stored one-to-one; bind must pass the root twice, once as rootView and once as
   * swipeRefreshLayout.
   */
  private FragmentReviewDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView buttonIcon, @NonNull TextView buttonTitle, @NonNull View divider,
      @NonNull ImageView reviewDetailsAvatar, @NonNull TextView reviewDetailsComment,
      @NonNull NestedScrollView reviewDetailsContainer, @NonNull TextView reviewDetailsDate,
      @NonNull TextView reviewDetailsFacebookRecommendation,
      @NonNull RecyclerView reviewDetailsMessageList, @NonNull Button reviewDetailsPostButton,
      @NonNull ImageView reviewDetailsProviderLogo,
      @NonNull ConstraintLayout reviewDetailsRepliedButton,
      @NonNull Button reviewDetailsRespondButton,
      @NonNull FrameLayout reviewDetailsScoreContainer,
      @NonNull RecyclerView reviewDetailsScoreList, @NonNull TextView reviewDetailsTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonTitle = buttonTitle;
    this.divider = divider;
    this.reviewDetailsAvatar = reviewDetailsAvatar;
    this.reviewDetailsComment = reviewDetailsComment;
    this.reviewDetailsContainer = reviewDetailsContainer;
    this.reviewDetailsDate = reviewDetailsDate;
    this.reviewDetailsFacebookRecommendation = reviewDetailsFacebookRecommendation;
    this.reviewDetailsMessageList = reviewDetailsMessageList;
    this.reviewDetailsPostButton = reviewDetailsPostButton;
    this.reviewDetailsProviderLogo = reviewDetailsProviderLogo;
    this.reviewDetailsRepliedButton = reviewDetailsRepliedButton;
    this.reviewDetailsRespondButton = reviewDetailsRespondButton;
    this.reviewDetailsScoreContainer = reviewDetailsScoreContainer;
    this.reviewDetailsScoreList = reviewDetailsScoreList;
    this.reviewDetailsTitle = reviewDetailsTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater give the root the parent's layout
    // params without adding it; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_review_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Every lookup writes id before searching, so after any break id names exactly the view that
    // was missing. Lookups run top to bottom, so with several views absent only the first in this
    // order is reported: if divider and review_details_title are both gone, the message names
    // divider.
    missingId: {
      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.button_title;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.review_details_avatar;
      ImageView reviewDetailsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsAvatar == null) {
        break missingId;
      }

      id = R.id.review_details_comment;
      TextView reviewDetailsComment = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsComment == null) {
        break missingId;
      }

      id = R.id.review_details_container;
      NestedScrollView reviewDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsContainer == null) {
        break missingId;
      }

      id = R.id.review_details_date;
      TextView reviewDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsDate == null) {
        break missingId;
      }

      id = R.id.review_details_facebook_recommendation;
      TextView reviewDetailsFacebookRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsFacebookRecommendation == null) {
        break missingId;
      }

      id = R.id.review_details_message_list;
      RecyclerView reviewDetailsMessageList = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsMessageList == null) {
        break missingId;
      }

      id = R.id.review_details_post_button;
      Button reviewDetailsPostButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsPostButton == null) {
        break missingId;
      }

      id = R.id.review_details_provider_logo;
      ImageView reviewDetailsProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsProviderLogo == null) {
        break missingId;
      }

      id = R.id.review_details_replied_button;
      ConstraintLayout reviewDetailsRepliedButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsRepliedButton == null) {
        break missingId;
      }

      id = R.id.review_details_respond_button;
      Button reviewDetailsRespondButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsRespondButton == null) {
        break missingId;
      }

      id = R.id.review_details_score_container;
      FrameLayout reviewDetailsScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsScoreContainer == null) {
        break missingId;
      }

      id = R.id.review_details_score_list;
      RecyclerView reviewDetailsScoreList = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsScoreList == null) {
        break missingId;
      }

      id = R.id.review_details_title;
      TextView reviewDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsTitle == null) {
        break missingId;
      }

      // No id is set here: the root is cast rather than searched for, because findChildViewById
      // looks only at descendants of rootView, never at rootView itself.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // rootView is cast a second time for the constructor; both casts throw ClassCastException if
      // the layout root is not a SwipeRefreshLayout.
      return new FragmentReviewDetailsBinding((SwipeRefreshLayout) rootView, buttonIcon,
          buttonTitle, divider, reviewDetailsAvatar, reviewDetailsComment, reviewDetailsContainer,
          reviewDetailsDate, reviewDetailsFacebookRecommendation, reviewDetailsMessageList,
          reviewDetailsPostButton, reviewDetailsProviderLogo, reviewDetailsRepliedButton,
          reviewDetailsRespondButton, reviewDetailsScoreContainer, reviewDetailsScoreList,
          reviewDetailsTitle, swipeRefreshLayout);
    }
    // Reached only through a break; resolves the recorded id to its package:type/entry name for
    // the exception text, for example one ending in id/review_details_score_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
