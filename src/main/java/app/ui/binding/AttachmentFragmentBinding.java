/*
 * Connects the fragment_attachment layout to typed references: inflate builds the view tree and
 * hands its root to bind, which looks up five child views by id and wraps them, with the root, in
 * an immutable holder. A caller that already has an inflated root can call bind directly. bind
 * either returns a holder whose fields are all non-null or throws a NullPointerException naming
 * the first id it could not find. The ids are checked in the order close, image, progress, video,
 * video play.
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
import androidx.media3.ui.PlayerView;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class AttachmentFragmentBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so any other root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachmentClose;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final ProgressBar attachmentProgress;

  /**
   * Media3 player surface taken from attachment_video; the holder only keeps the reference and
   * neither creates nor attaches a player.
   */
  @NonNull
  public final PlayerView attachmentVideo;

  @NonNull
  public final ImageView attachmentVideoPlay;

  private AttachmentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachmentClose, @NonNull ImageView attachmentImage,
      @NonNull ProgressBar attachmentProgress, @NonNull PlayerView attachmentVideo,
      @NonNull ImageView attachmentVideoPlay) {
    this.rootView = rootView;
    this.attachmentClose = attachmentClose;
    this.attachmentImage = attachmentImage;
    this.attachmentProgress = attachmentProgress;
    this.attachmentVideo = attachmentVideo;
    this.attachmentVideoPlay = attachmentVideoPlay;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than parent,
    // which is what bind expects, while parent still supplies matching layout params. Attaching is
    // done by hand below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.attachment_close;
      ImageView attachmentClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentClose == null) {
        break missingId;
      }

      id = R.id.attachment_image;
      ImageView attachmentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachment_progress;
      ProgressBar attachmentProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgress == null) {
        break missingId;
      }

      id = R.id.attachment_video;
      PlayerView attachmentVideo = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentVideo == null) {
        break missingId;
      }

      id = R.id.attachment_video_play;
      ImageView attachmentVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentVideoPlay == null) {
        break missingId;
      }

      return new AttachmentFragmentBinding((ConstraintLayout) rootView, attachmentClose,
          attachmentImage, attachmentProgress, attachmentVideo, attachmentVideoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
