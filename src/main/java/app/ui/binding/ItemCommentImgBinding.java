/*
 * Binds a comment attachment item layout: inflate creates the views from the layout resource and
 * bind resolves four children by id, the attachment and video-play ImageViews plus two plain
 * Views, failing with a NullPointerException that names the first id not found. The binding object
 * then exposes those views and the root ConstraintLayout through final fields.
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

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout "item_comment_img.xml"
 */
public final class ItemCommentImgBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachment;

  @NonNull
  public final View space;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Filled from the child whose id is R.id.view, so the field name and the layout id differ.
   */
  @NonNull
  public final View overlay;

  private ItemCommentImgBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView attachment, @NonNull final View space,
      @NonNull final ImageView videoPlay, @NonNull final View overlay) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.space = space;
    this.videoPlay = videoPlay;
    this.overlay = overlay;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentImgBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.comment_item_attachment;
      ImageView attachment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.comment_item_space;
      // Kept as a plain View with no cast, so any view type under this id is accepted.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.comment_item_video_play;
      ImageView videoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.view;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new ItemCommentImgBinding((ConstraintLayout) rootView, attachment, space, videoPlay,
          overlay);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCommentImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root separately keeps the returned view the item itself; parent
    // must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_comment_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
