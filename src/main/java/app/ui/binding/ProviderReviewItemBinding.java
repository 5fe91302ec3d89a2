/*
 * Gives typed access to the item_provider_review layout. inflate builds the tree, optionally
 * attaches it to parent, and hands the root to bind. bind finds seven child views by ID and casts
 * the root to ConstraintLayout. The first absent ID ends the lookups with a NullPointerException
 * naming it. The resulting object holds the root twice, privately as rootView behind getRoot and
 * publicly as rootContainer, alongside the text, image and RecyclerView children.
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
import androidx.recyclerview.widget.RecyclerView;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class ProviderReviewItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateReview;

  @NonNull
  public final ImageView profileArrow;

  @NonNull
  public final TextView reviewComment;

  /**
   * This is the same object as rootView, taken by casting the root in bind rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView reviewerAvatar;

  @NonNull
  public final TextView reviewerName;

  @NonNull
  public final ImageView reviewsProviderLogo;

  /**
   * A nested RecyclerView found at score_recycler_view. Nothing in this class sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView scoreRecyclerView;

  /**
   * bind must pass arguments in this order. The three ImageView and three TextView parameters
   * would still compile if swapped, but would attach views to the wrong fields.
   */
  private ProviderReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateReview, @NonNull ImageView profileArrow,
      @NonNull TextView reviewComment, @NonNull ConstraintLayout rootContainer,
      @NonNull ImageView reviewerAvatar, @NonNull TextView reviewerName,
      @NonNull ImageView reviewsProviderLogo, @NonNull RecyclerView scoreRecyclerView) {
    this.rootView = rootView;
    this.dateReview = dateReview;
    this.profileArrow = profileArrow;
    this.reviewComment = reviewComment;
    this.rootContainer = rootContainer;
    this.reviewerAvatar = reviewerAvatar;
    this.reviewerName = reviewerName;
    this.reviewsProviderLogo = reviewsProviderLogo;
    this.scoreRecyclerView = scoreRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters without adding
    // the view. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_provider_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderReviewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Example: if reviewer_avatar is missing, the lookups for date_review, profile_arrow and
    // review_comment succeed and the root cast runs. The error then names reviewer_avatar, and
    // reviewer_name and the later IDs are not tried.
    missingId: {
      id = R.id.date_review;
      TextView dateReview = ViewBindings.findChildViewById(rootView, id);
      if (dateReview == null) {
        break missingId;
      }

      id = R.id.profile_arrow;
      ImageView profileArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileArrow == null) {
        break missingId;
      }

      id = R.id.review_comment;
      TextView reviewComment = ViewBindings.findChildViewById(rootView, id);
      if (reviewComment == null) {
        break missingId;
      }

      // This cast comes after review_comment. With a root that is not a ConstraintLayout, the
      // three earlier lookups still run before this throws ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.reviewer_avatar;
      ImageView reviewerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reviewerAvatar == null) {
        break missingId;
      }

      id = R.id.reviewer_name;
      TextView reviewerName = ViewBindings.findChildViewById(rootView, id);
      if (reviewerName == null) {
        break missingId;
      }

      id = R.id.reviews_provider_logo;
      ImageView reviewsProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (reviewsProviderLogo == null) {
        break missingId;
      }

      id = R.id.score_recycler_view;
      RecyclerView scoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreRecyclerView == null) {
        break missingId;
      }

      return new ProviderReviewItemBinding((ConstraintLayout) rootView, dateReview, profileArrow,
          reviewComment, rootContainer, reviewerAvatar, reviewerName, reviewsProviderLogo,
          scoreRecyclerView);
    }
    // id still holds the failing ID, and getResourceName turns it into a full name such as
    // <package>:id/reviewer_avatar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
