/*
 * Binds the fragment_review_entry_edit layout, a LinearLayout root with 14 required children:
 * texts, images, a progress bar, a rating bar, two containers and two views kept at the plain View
 * type. inflate builds the tree and passes it to bind. bind looks up the children in a fixed order
 * and either returns a binding whose fields are all non-null or throws NullPointerException naming
 * the first id it could not find. The binding holds no state beyond these final view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

/**
 * Created only by bind, through the private constructor, so every instance has passed all 14
 * lookups.
 */
public final class FragmentReviewEntryEditBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class placed under this id satisfies the lookup; callers
   * get only View methods without casting.
   */
  @NonNull
  public final View editLogoButton;

  @NonNull
  public final ImageView editSelectedScoreIcon;

  @NonNull
  public final TextView reviewedTitle;

  @NonNull
  public final TextView reviewerName;

  @NonNull
  public final LinearLayout reviewerNameContainer;

  @NonNull
  public final ImageView reviewsLenderLogo;

  @NonNull
  public final TextView reviewsLoData;

  /**
   * Also typed as plain View, so its lookup cannot fail on class, only on absence.
   */
  @NonNull
  public final View reviewsLogoBackground;

  /**
   * This progress bar and the logo image views are separate required lookups; bind makes no link
   * between them.
   */
  @NonNull
  public final ProgressBar reviewsLogoProgress;

  @NonNull
  public final TextView reviewsNmlsId;

  @NonNull
  public final ImageView reviewsProviderLogo;

  @NonNull
  public final TextView reviewsScoreParameterName;

  @NonNull
  public final RatingBar reviewsScoreRatingBar;

  @NonNull
  public final LinearLayout scoreContainer;

  /**
   * Assigns the arguments unchanged. The non-null guarantee comes from bind, which calls this only
   * after every lookup has succeeded.
   */
  private FragmentReviewEntryEditBinding(@NonNull LinearLayout rootView,
      @NonNull View editLogoButton, @NonNull ImageView editSelectedScoreIcon,
      @NonNull TextView reviewedTitle, @NonNull TextView reviewerName,
      @NonNull LinearLayout reviewerNameContainer, @NonNull ImageView reviewsLenderLogo,
      @NonNull TextView reviewsLoData, @NonNull View reviewsLogoBackground,
      @NonNull ProgressBar reviewsLogoProgress, @NonNull TextView reviewsNmlsId,
      @NonNull ImageView reviewsProviderLogo, @NonNull TextView reviewsScoreParameterName,
      @NonNull RatingBar reviewsScoreRatingBar, @NonNull LinearLayout scoreContainer) {
    this.rootView = rootView;
    this.editLogoButton = editLogoButton;
    this.editSelectedScoreIcon = editSelectedScoreIcon;
    this.reviewedTitle = reviewedTitle;
    this.reviewerName = reviewerName;
    this.reviewerNameContainer = reviewerNameContainer;
    this.reviewsLenderLogo = reviewsLenderLogo;
    this.reviewsLoData = reviewsLoData;
    this.reviewsLogoBackground = reviewsLogoBackground;
    this.reviewsLogoProgress = reviewsLogoProgress;
    this.reviewsNmlsId = reviewsNmlsId;
    this.reviewsProviderLogo = reviewsProviderLogo;
    this.reviewsScoreParameterName = reviewsScoreParameterName;
    this.reviewsScoreRatingBar = reviewsScoreRatingBar;
    this.scoreContainer = scoreContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewEntryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's LayoutParams; attaching happens below only if
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_review_entry_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all 14 ids, including one inflated elsewhere. The
   * root must be a LinearLayout, but that is checked only at the end.
   */
  @NonNull
  public static FragmentReviewEntryEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the most recent lookup, so a break leaves it pointing at the view
    // that was missing. For example, if only reviewer_name is absent, the lookups for
    // edit_logo_button, edit_selected_score_icon and reviewed_title pass, and id is
    // R.id.reviewer_name.
    missingId: {
      id = R.id.edit_logo_button;
      // findChildViewById searches below rootView, not rootView itself. Because this variable is a
      // View, no class check applies at this step.
      View editLogoButton = ViewBindings.findChildViewById(rootView, id);
      if (editLogoButton == null) {
        break missingId;
      }

      id = R.id.edit_selected_score_icon;
      ImageView editSelectedScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (editSelectedScoreIcon == null) {
        break missingId;
      }

      id = R.id.reviewed_title;
      TextView reviewedTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewedTitle == null) {
        break missingId;
      }

      id = R.id.reviewer_name;
      TextView reviewerName = ViewBindings.findChildViewById(rootView, id);
      if (reviewerName == null) {
        break missingId;
      }

      id = R.id.reviewer_name_container;
      LinearLayout reviewerNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewerNameContainer == null) {
        break missingId;
      }

      id = R.id.reviews_lender_logo;
      ImageView reviewsLenderLogo = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLenderLogo == null) {
        break missingId;
      }

      id = R.id.reviews_lo_data;
      TextView reviewsLoData = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLoData == null) {
        break missingId;
      }

      id = R.id.reviews_logo_background;
      View reviewsLogoBackground = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLogoBackground == null) {
        break missingId;
      }

      id = R.id.reviews_logo_progress;
      // For the typed lookups like this one, a view found under the id but of another class throws
      // ClassCastException at the assignment instead of breaking out.
      ProgressBar reviewsLogoProgress = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLogoProgress == null) {
        break missingId;
      }

      id = R.id.reviews_nmls_id;
      TextView reviewsNmlsId = ViewBindings.findChildViewById(rootView, id);
      if (reviewsNmlsId == null) {
        break missingId;
      }

      id = R.id.reviews_provider_logo;
      ImageView reviewsProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (reviewsProviderLogo == null) {
        break missingId;
      }

      id = R.id.reviews_score_parameter_name;
      TextView reviewsScoreParameterName = ViewBindings.findChildViewById(rootView, id);
      if (reviewsScoreParameterName == null) {
        break missingId;
      }

      id = R.id.reviews_score_rating_bar;
      // The RatingBar lookup is required too. A layout without it fails here even if every earlier
      // view is present.
      RatingBar reviewsScoreRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsScoreRatingBar == null) {
        break missingId;
      }

      id = R.id.score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeeded. The LinearLayout cast happens last, so a
      // missing child is reported before a wrong root type.
      return new FragmentReviewEntryEditBinding((LinearLayout) rootView, editLogoButton,
          editSelectedScoreIcon, reviewedTitle, reviewerName, reviewerNameContainer,
          reviewsLenderLogo, reviewsLoData, reviewsLogoBackground, reviewsLogoProgress,
          reviewsNmlsId, reviewsProviderLogo, reviewsScoreParameterName, reviewsScoreRatingBar,
          scoreContainer);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // view in layout terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
