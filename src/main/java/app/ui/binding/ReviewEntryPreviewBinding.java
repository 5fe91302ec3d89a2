/*
 * Binds the fragment_review_entry_preview layout to a typed holder of its eleven required
 * children. These include image views, text views, a CardView, a ProgressBar, a RatingBar and a
 * nested ConstraintLayout. inflate creates the view tree and passes its root to bind, which checks
 * each id in declaration order and builds the binding only when all eleven are present. Fields are
 * final, so a binding's references never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ReviewEntryPreviewBinding {
  /**
   * The layout root, returned by getRoot; no other field refers to it.
   */
  private final ConstraintLayout rootView;

  public final ImageView previewImage;

  public final CardView lenderLogoContainer;

  public final TextView loData;

  public final TextView nmlsId;

  public final ProgressBar progressBar;

  public final ImageView providerLogo;

  public final TextView reviewedByLabel;

  public final TextView reviewedByName;

  public final TextView scoreName;

  public final RatingBar scoreRatingBar;

  /**
   * Found by the id reviews_ob_logo, which breaks the review_preview_ prefix shared by the other
   * ids.
   */
  public final ConstraintLayout obLogo;

  private ReviewEntryPreviewBinding(ConstraintLayout rootView,
      ImageView previewImage, CardView lenderLogoContainer,
      TextView loData, TextView nmlsId, ProgressBar progressBar,
      ImageView providerLogo, TextView reviewedByLabel,
      TextView reviewedByName, TextView scoreName,
      RatingBar scoreRatingBar, ConstraintLayout obLogo) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.lenderLogoContainer = lenderLogoContainer;
    this.loData = loData;
    this.nmlsId = nmlsId;
    this.progressBar = progressBar;
    this.providerLogo = providerLogo;
    this.reviewedByLabel = reviewedByLabel;
    this.reviewedByName = reviewedByName;
    this.scoreName = scoreName;
    this.scoreRatingBar = scoreRatingBar;
    this.obLogo = obLogo;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReviewEntryPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root. A non-null parent is still
    // consulted for the root's layout params, and it must exist if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_entry_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReviewEntryPreviewBinding bind(View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.review_preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.review_preview_lender_logo_container;
      // A view with this id that is not a CardView fails here with ClassCastException, not with
      // the missing-id message.
      CardView lenderLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (lenderLogoContainer == null) {
        break missingId;
      }

      id = R.id.review_preview_lo_data;
      TextView loData = ViewBindings.findChildViewById(rootView, id);
      if (loData == null) {
        break missingId;
      }

      id = R.id.review_preview_nmls_id;
      TextView nmlsId = ViewBindings.findChildViewById(rootView, id);
      if (nmlsId == null) {
        break missingId;
      }

      id = R.id.review_preview_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.review_preview_provider_logo;
      ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      id = R.id.review_preview_reviewed_by_label;
      TextView reviewedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewedByLabel == null) {
        break missingId;
      }

      id = R.id.review_preview_reviewed_by_name;
      TextView reviewedByName = ViewBindings.findChildViewById(rootView, id);
      if (reviewedByName == null) {
        break missingId;
      }

      id = R.id.review_preview_score_name;
      TextView scoreName = ViewBindings.findChildViewById(rootView, id);
      if (scoreName == null) {
        break missingId;
      }

      id = R.id.review_preview_score_rating_bar;
      // Typed as RatingBar, so callers can set the score without casting.
      RatingBar scoreRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreRatingBar == null) {
        break missingId;
      }

      id = R.id.reviews_ob_logo;
      ConstraintLayout obLogo = ViewBindings.findChildViewById(rootView, id);
      if (obLogo == null) {
        break missingId;
      }

      // The root is cast last. With every child verified, a root that is not a ConstraintLayout is
      // the only remaining way to fail.
      return new ReviewEntryPreviewBinding((ConstraintLayout) rootView, previewImage,
          lenderLogoContainer, loData, nmlsId, progressBar, providerLogo, reviewedByLabel,
          reviewedByName, scoreName, scoreRatingBar, obLogo);
    }
    // getResourceName turns the int id into its resource name. So a missing reviews_ob_logo, after
    // ten children were found, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
