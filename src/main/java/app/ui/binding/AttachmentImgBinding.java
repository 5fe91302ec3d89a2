/*
 * Holds typed references to the views of the item_attachment_img layout so callers skip repeated
 * id lookups. inflate builds the view tree and hands its root to bind, which finds the four
 * required children. If one is absent, bind fails fast with a NullPointerException naming the
 * first absent id; otherwise it returns a binding whose final fields stay fixed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class AttachmentImgBinding {
  /**
   * Same object as contentLayout: both come from casting the view passed to bind.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ImageView attachmentImage;

  public final ProgressBar attachmentProgress;

  public final ImageView removeButton;

  public final ImageView warningButton;

  private AttachmentImgBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ImageView attachmentImage,
      ProgressBar attachmentProgress, ImageView removeButton,
      ImageView warningButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.attachmentImage = attachmentImage;
    this.attachmentProgress = attachmentProgress;
    this.removeButton = removeButton;
    this.warningButton = warningButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AttachmentImgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the call returns this layout's root rather than parent, which is
    // what bind needs. Attaching is done separately below, so parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_attachment_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AttachmentImgBinding bind(View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // The root itself serves as contentLayout. This cast runs before any lookup, so a root that
      // is not a ConstraintLayout throws ClassCastException instead of the missing-id error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.attachment_image;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachment_progress;
      ProgressBar attachmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgress == null) {
        break missingId;
      }

      id = R.id.attachment_remove;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.attachment_warning_btn;
      ImageView warningButton = ViewBindings.findChildViewById(rootView, id);
      if (warningButton == null) {
        break missingId;
      }

      return new AttachmentImgBinding((ConstraintLayout) rootView, contentLayout, attachmentImage,
          attachmentProgress, removeButton, warningButton);
    }
    // Only reached by a break, so id holds the lookup that failed. If attachment_remove is absent,
    // id was last set to R.id.attachment_remove, the warning lookup never runs, and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
