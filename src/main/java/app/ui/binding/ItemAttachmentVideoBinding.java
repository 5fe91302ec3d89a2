/*
 * Binds item_attachment_video, whose root ConstraintLayout is exposed twice: as the private root
 * behind getRoot and as the public container field, which are the same object. inflate builds the
 * tree, optionally attaches it and calls bind. bind casts the root, resolves five image and
 * progress children in order, and either returns a complete binding or throws with the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemAttachmentVideoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind assigns both from the one cast root. It needs no id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView attachmentVideoEditButton;

  @NonNull
  public final ImageView attachmentVideoIcon;

  @NonNull
  public final ProgressBar attachmentVideoProgress;

  @NonNull
  public final ImageView attachmentVideoThumbnail;

  @NonNull
  public final ImageView attachmentVideoWarningButton;

  private ItemAttachmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView attachmentVideoEditButton,
      @NonNull ImageView attachmentVideoIcon, @NonNull ProgressBar attachmentVideoProgress,
      @NonNull ImageView attachmentVideoThumbnail,
      @NonNull ImageView attachmentVideoWarningButton) {
    this.rootView = rootView;
    this.container = container;
    this.attachmentVideoEditButton = attachmentVideoEditButton;
    this.attachmentVideoIcon = attachmentVideoIcon;
    this.attachmentVideoProgress = attachmentVideoProgress;
    this.attachmentVideoThumbnail = attachmentVideoThumbnail;
    this.attachmentVideoWarningButton = attachmentVideoWarningButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value returned is the layout's root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_attachment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentVideoBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast is done before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-id error can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.attachment_video_edit_btn;
      ImageView attachmentVideoEditButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentVideoEditButton == null) {
        break missingId;
      }

      id = R.id.attachment_video_icon;
      ImageView attachmentVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentVideoIcon == null) {
        break missingId;
      }

      id = R.id.attachment_video_progress;
      // This field is typed as ProgressBar. A different view type under this id fails the implicit
      // cast rather than breaking out to the missing-id error.
      ProgressBar attachmentVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachmentVideoProgress == null) {
        break missingId;
      }

      id = R.id.attachment_video_thumbnail;
      ImageView attachmentVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (attachmentVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.attachment_video_warning_btn;
      ImageView attachmentVideoWarningButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentVideoWarningButton == null) {
        break missingId;
      }

      // rootView is cast a second time here; the result is the same object as container.
      return new ItemAttachmentVideoBinding((ConstraintLayout) rootView, container,
          attachmentVideoEditButton, attachmentVideoIcon, attachmentVideoProgress,
          attachmentVideoThumbnail, attachmentVideoWarningButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name. For example, when only the warning button is
    // missing it ends in id/attachment_video_warning_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
