/*
 * Binds the item_task_details_post_one layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. It holds four nested bindings for included sections (comments, details header,
 * details message and header), plus an image area, an image and a video-play icon. inflate builds
 * the tree, may attach it to a parent, and then calls bind. bind finds each view by id, turns each
 * included root into its own binding as soon as it is found, and throws naming the first missing
 * id. Otherwise it returns a binding whose fields all point into that single tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class TaskDetailsPostOneBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentsComponentBinding commentsComponent;

  @NonNull
  public final DetailsHeaderComponentBinding detailsHeaderComponent;

  @NonNull
  public final DetailsMessageComponentBinding detailsMessageComponent;

  /**
   * Named headerComponent but typed HeaderBinding. It is bound from the view with id
   * header_component.
   */
  @NonNull
  public final HeaderBinding headerComponent;

  @NonNull
  public final ImageView socialStreamImage;

  /**
   * A separate lookup from socialStreamImage and socialStreamVideoPlay. All three must be present
   * for bind to succeed.
   */
  @NonNull
  public final FrameLayout socialStreamImageArea;

  @NonNull
  public final ImageView socialStreamVideoPlay;

  private TaskDetailsPostOneBinding(@NonNull LinearLayout rootView,
      @NonNull CommentsComponentBinding commentsComponent,
      @NonNull DetailsHeaderComponentBinding detailsHeaderComponent,
      @NonNull DetailsMessageComponentBinding detailsMessageComponent,
      @NonNull HeaderBinding headerComponent, @NonNull ImageView socialStreamImage,
      @NonNull FrameLayout socialStreamImageArea, @NonNull ImageView socialStreamVideoPlay) {
    this.rootView = rootView;
    this.commentsComponent = commentsComponent;
    this.detailsHeaderComponent = detailsHeaderComponent;
    this.detailsMessageComponent = detailsMessageComponent;
    this.headerComponent = headerComponent;
    this.socialStreamImage = socialStreamImage;
    this.socialStreamImageArea = socialStreamImageArea;
    this.socialStreamVideoPlay = socialStreamVideoPlay;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsPostOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent with a null parent fails at the addView
    // call below.
    View root = inflater.inflate(R.layout.item_task_details_post_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsPostOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comments_component;
      // Each included root is checked for presence and bound straight away, so all four nested
      // binds run before any of the three plain views is looked up.
      View commentsComponent = ViewBindings.findChildViewById(rootView, id);
      if (commentsComponent == null) {
        break missingId;
      }
      CommentsComponentBinding binding_commentsComponent = CommentsComponentBinding.bind(commentsComponent);

      id = R.id.details_header_component;
      View detailsHeaderComponent = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeaderComponent == null) {
        break missingId;
      }
      DetailsHeaderComponentBinding binding_detailsHeaderComponent = DetailsHeaderComponentBinding.bind(detailsHeaderComponent);

      id = R.id.details_message_component;
      View detailsMessageComponent = ViewBindings.findChildViewById(rootView, id);
      if (detailsMessageComponent == null) {
        break missingId;
      }
      DetailsMessageComponentBinding binding_detailsMessageComponent = DetailsMessageComponentBinding.bind(detailsMessageComponent);

      id = R.id.header_component;
      View headerComponent = ViewBindings.findChildViewById(rootView, id);
      if (headerComponent == null) {
        break missingId;
      }
      HeaderBinding binding_headerComponent = HeaderBinding.bind(headerComponent);

      id = R.id.social_stream_image;
      ImageView socialStreamImage = ViewBindings.findChildViewById(rootView, id);
      if (socialStreamImage == null) {
        break missingId;
      }

      id = R.id.social_stream_image_area;
      FrameLayout socialStreamImageArea = ViewBindings.findChildViewById(rootView, id);
      if (socialStreamImageArea == null) {
        break missingId;
      }

      id = R.id.social_stream_video_play;
      ImageView socialStreamVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (socialStreamVideoPlay == null) {
        break missingId;
      }

      // Cast to LinearLayout. A root of another class throws ClassCastException here, after all
      // seven lookups and four nested binds.
      return new TaskDetailsPostOneBinding((LinearLayout) rootView, binding_commentsComponent,
          binding_detailsHeaderComponent, binding_detailsMessageComponent, binding_headerComponent,
          socialStreamImage, socialStreamImageArea, socialStreamVideoPlay);
    }
    // Example: if social_stream_image_area were absent, the four nested binds and the
    // social_stream_image lookup would already have run, and the message would name
    // :id/social_stream_image_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
