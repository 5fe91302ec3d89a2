/*
 * Gives typed access to the views of one review-entry image cell: the image, an add-image title, a
 * delete button and a progress bar. The root is a ConstraintLayout. inflate builds the tree from
 * R.layout.item_review_entry_image, adds it to a parent only when asked, and passes it to bind.
 * bind finds four child views by id and uses the root itself as the progress container. It returns
 * a binding only when every lookup succeeds; otherwise it throws, naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class ReviewEntryImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImageButton;

  @NonNull
  public final TextView addImageTitle;

  @NonNull
  public final ImageView reviewImage;

  /**
   * Same object as the root, not a nested layout, so changing its visibility or background changes
   * the whole cell.
   */
  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final ProgressBar progressBar;

  private ReviewEntryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImageButton, @NonNull TextView addImageTitle,
      @NonNull ImageView reviewImage, @NonNull ConstraintLayout progressContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.deleteImageButton = deleteImageButton;
    this.addImageTitle = addImageTitle;
    this.reviewImage = reviewImage;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewEntryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached below when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_entry_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewEntryImageBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup for the message after the block.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.btn_review_entry_image_delete;
      // Found under R.id.btn_review_entry_image_delete. The lookups stop at the first null, so
      // this id is reported ahead of any later missing one.
      ImageView deleteImageButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImageButton == null) {
        break missingId;
      }

      id = R.id.review_entry_add_image_title;
      TextView addImageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addImageTitle == null) {
        break missingId;
      }

      id = R.id.review_entry_image;
      ImageView reviewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      // The root is cast directly and id is not changed. A root of another type throws
      // ClassCastException here, before the progress bar lookup.
      ConstraintLayout progressContainer = (ConstraintLayout) rootView;

      id = R.id.review_entry_image_progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root is passed both as rootView and
      // as progressContainer.
      return new ReviewEntryImageBinding((ConstraintLayout) rootView, deleteImageButton,
          addImageTitle, reviewImage, progressContainer, progressBar);
    }
    // getResourceName gives package:type/entry, for example id/review_entry_image_progress when
    // the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
