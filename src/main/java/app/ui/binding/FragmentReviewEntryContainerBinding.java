/*
 * Binds the fragment_review_entry_container layout, holding a ViewPager2, edit and preview
 * buttons, a guideline and a progress bar under a ConstraintLayout root. bind finds five children
 * by id in order and takes the root itself as contentLayout. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callebex.socialmedia.R;

public final class FragmentReviewEntryContainerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view whose id is content_container, not from an id matching this field's name.
   */
  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A Guideline is a layout-only helper that draws nothing, yet it is still required: a missing
   * guideline id fails bind like any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentReviewEntryContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 contentPager, @NonNull Button editButton,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline,
      @NonNull Button previewButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentPager = contentPager;
    this.editButton = editButton;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.previewButton = previewButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewEntryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added afterwards, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_review_entry_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewEntryContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.content_container;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // The root doubles as contentLayout. This cast sits between two lookups without touching id,
      // so a failure after it still reports the right id.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.preview_button;
      Button previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.review_entry_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout, so both refer to one
      // ConstraintLayout.
      return new FragmentReviewEntryContainerBinding((ConstraintLayout) rootView, contentPager,
          editButton, contentLayout, guideline, previewButton, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
