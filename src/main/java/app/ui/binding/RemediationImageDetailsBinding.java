/*
 * Binds the remediation image details fragment layout, exposing an ImageView with the close id and
 * a PhotoView for the image. inflate builds the tree, and bind requires both children before
 * returning an instance; the root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;

public final class RemediationImageDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView remediationImageDetailsClose;

  /**
   * findChildViewById infers its return type from the variable it is assigned to. A view of
   * another class under this id therefore fails with ClassCastException at the assignment, not
   * with the missing-view error.
   */
  @NonNull
  public final PhotoView remediationImageDetailsImage;

  private RemediationImageDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView remediationImageDetailsClose,
      @NonNull PhotoView remediationImageDetailsImage) {
    this.rootView = rootView;
    this.remediationImageDetailsClose = remediationImageDetailsClose;
    this.remediationImageDetailsImage = remediationImageDetailsImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemediationImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent alone decides the addView call below; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.fragment_remediation_image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemediationImageDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close view is looked up first and the image second; when both are absent, only
      // remediation_image_details_close is reported.
      id = R.id.remediation_image_details_close;
      ImageView remediationImageDetailsClose = ViewBindings.findChildViewById(rootView, id);
      if (remediationImageDetailsClose == null) {
        break missingId;
      }

      id = R.id.remediation_image_details_image;
      PhotoView remediationImageDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (remediationImageDetailsImage == null) {
        break missingId;
      }

      return new RemediationImageDetailsBinding((ConstraintLayout) rootView,
          remediationImageDetailsClose, remediationImageDetailsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
