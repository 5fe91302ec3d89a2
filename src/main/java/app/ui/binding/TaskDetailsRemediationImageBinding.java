/*
 * Binds item_task_details_remediation_image to an ImageView, an ImageButton, a ProgressBar and the
 * root layout. inflate creates the detached tree and hands it to bind. bind checks the image,
 * takes the root as rootLayout, then checks the button and progress ids, failing with a
 * NullPointerException that names the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class TaskDetailsRemediationImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView taskDetailsRemediationImage;

  /**
   * Same object as rootView and getRoot(); bind fills it from a cast, not an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton taskDetailsRemediationImageBtn;

  @NonNull
  public final ProgressBar taskDetailsRemediationImageLoading;

  private TaskDetailsRemediationImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView taskDetailsRemediationImage, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageButton taskDetailsRemediationImageBtn,
      @NonNull ProgressBar taskDetailsRemediationImageLoading) {
    this.rootView = rootView;
    this.taskDetailsRemediationImage = taskDetailsRemediationImage;
    this.rootLayout = rootLayout;
    this.taskDetailsRemediationImageBtn = taskDetailsRemediationImageBtn;
    this.taskDetailsRemediationImageLoading = taskDetailsRemediationImageLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsRemediationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself for bind, with layout params based on parent; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_details_remediation_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsRemediationImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.task_details_remediation_image;
      ImageView taskDetailsRemediationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsRemediationImage == null) {
        break missingId;
      }

      // Cannot trigger the missing-id path; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the image was found but before the button is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.task_details_remediation_image_btn;
      // Cast to ImageButton before the null check, so a plain ImageView with this id throws
      // ClassCastException instead of reaching the missing-view error.
      ImageButton taskDetailsRemediationImageBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsRemediationImageBtn == null) {
        break missingId;
      }

      id = R.id.task_details_remediation_image_loading;
      ProgressBar taskDetailsRemediationImageLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsRemediationImageLoading == null) {
        break missingId;
      }

      return new TaskDetailsRemediationImageBinding((ConstraintLayout) rootView,
          taskDetailsRemediationImage, rootLayout, taskDetailsRemediationImageBtn,
          taskDetailsRemediationImageLoading);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
