/*
 * Gives typed access to the views of one related review item: reviewer avatar and name, date,
 * comment, rating bar, recommendation views and provider logo. The root is a ConstraintLayout.
 * inflate builds the tree from R.layout.item_media_link_related_review, adds it to a parent only
 * when asked, and passes it to bind. bind looks up eleven child views in a fixed order and also
 * uses the root as the review container. It returns a binding only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class MediaLinkRelatedReviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateReview;

  @NonNull
  public final ImageView profileArrow;

  @NonNull
  public final ImageView recommendsIcon;

  @NonNull
  public final LinearLayout recommendsScore;

  @NonNull
  public final TextView recommendsUser;

  @NonNull
  public final TextView reviewComment;

  /**
   * Same object as the root from getRoot, so changes to it apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout reviewContainer;

  @NonNull
  public final ImageView reviewerAvatar;

  @NonNull
  public final TextView reviewerName;

  @NonNull
  public final ImageView reviewsProviderLogo;

  /**
   * Found under the id R.id.score, so a missing rating bar is reported as id/score, not under a
   * name matching this field.
   */
  @NonNull
  public final RatingBar scoreBar;

  @NonNull
  public final FrameLayout scoreContainer;

  /**
   * Called only from bind, after all eleven lookups have returned non-null views.
   */
  private MediaLinkRelatedReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateReview, @NonNull ImageView profileArrow,
      @NonNull ImageView recommendsIcon, @NonNull LinearLayout recommendsScore,
      @NonNull TextView recommendsUser, @NonNull TextView reviewComment,
      @NonNull ConstraintLayout reviewContainer, @NonNull ImageView reviewerAvatar,
      @NonNull TextView reviewerName, @NonNull ImageView reviewsProviderLogo,
      @NonNull RatingBar scoreBar, @NonNull FrameLayout scoreContainer) {
    this.rootView = rootView;
    this.dateReview = dateReview;
    this.profileArrow = profileArrow;
    this.recommendsIcon = recommendsIcon;
    this.recommendsScore = recommendsScore;
    this.recommendsUser = recommendsUser;
    this.reviewComment = reviewComment;
    this.reviewContainer = reviewContainer;
    this.reviewerAvatar = reviewerAvatar;
    this.reviewerName = reviewerName;
    this.reviewsProviderLogo = reviewsProviderLogo;
    this.scoreBar = scoreBar;
    this.scoreContainer = scoreContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaLinkRelatedReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_media_link_related_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaLinkRelatedReviewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.date_review;
      // Each null result breaks out at once, so if both the date and the comment views are
      // missing, only id/date_review is reported.
      TextView dateReview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateReview == null) {
        break missingId;
      }

      id = R.id.profile_arrow;
      ImageView profileArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileArrow == null) {
        break missingId;
      }

      id = R.id.recommends_icon;
      ImageView recommendsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recommendsIcon == null) {
        break missingId;
      }

      id = R.id.recommends_score;
      LinearLayout recommendsScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendsScore == null) {
        break missingId;
      }

      id = R.id.recommends_user;
      TextView recommendsUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendsUser == null) {
        break missingId;
      }

      id = R.id.review_comment;
      TextView reviewComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewComment == null) {
        break missingId;
      }

      // The root is reused instead of looked up, and id is left unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the reviewer avatar, name, logo
      // and score lookups.
      ConstraintLayout reviewContainer = (ConstraintLayout) rootView;

      id = R.id.reviewer_avatar;
      ImageView reviewerAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reviewerAvatar == null) {
        break missingId;
      }

      id = R.id.reviewer_name;
      TextView reviewerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewerName == null) {
        break missingId;
      }

      id = R.id.reviews_provider_logo;
      ImageView reviewsProviderLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsProviderLogo == null) {
        break missingId;
      }

      id = R.id.score;
      // The cast assumes the view under this id is a RatingBar; a view of another type throws
      // ClassCastException instead of reaching the missing-id message.
      RatingBar scoreBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.score_container;
      FrameLayout scoreContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed both as rootView and as
      // reviewContainer.
      return new MediaLinkRelatedReviewBinding((ConstraintLayout) rootView, dateReview,
          profileArrow, recommendsIcon, recommendsScore, recommendsUser, reviewComment,
          reviewContainer, reviewerAvatar, reviewerName, reviewsProviderLogo, scoreBar,
          scoreContainer);
    }
    // Reached only via a break. getResourceName formats the id as package:type/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
