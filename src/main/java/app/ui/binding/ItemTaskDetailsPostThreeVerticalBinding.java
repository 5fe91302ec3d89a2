/*
 * Binds item_task_details_post_three_vertical, whose root is a LinearLayout rather than a
 * ConstraintLayout. Four included sections (comments, details header, details message and header)
 * are each located by id and wrapped in their own binding classes. These are followed by three
 * image views, their containing area and an image counter text. bind checks each id in that order
 * and throws on the first missing one, so a returned instance holds all nine members non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemTaskDetailsPostThreeVerticalBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first four fields are nested bindings for included layouts; reach their inner views
   * through them, not through this class.
   */
  @NonNull
  public final CommentsComponentBinding commentsComponent;

  @NonNull
  public final DetailsHeaderComponentBinding detailsHeaderComponent;

  @NonNull
  public final DetailsMessageComponentBinding detailsMessageComponent;

  @NonNull
  public final HeaderBinding headerComponent;

  @NonNull
  public final ImageView socialImage1;

  @NonNull
  public final ImageView socialImage2;

  @NonNull
  public final ImageView socialImage3;

  /**
   * Typed as LinearLayout here, while ItemContentBoardBinding binds the same
   * social_stream_image_area id as a ConstraintLayout. Each bind casts to its own type, so the id
   * alone does not fix the view class.
   */
  @NonNull
  public final LinearLayout socialImageArea;

  @NonNull
  public final TextView imageCounterText;

  private ItemTaskDetailsPostThreeVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull CommentsComponentBinding commentsComponent,
      @NonNull DetailsHeaderComponentBinding detailsHeaderComponent,
      @NonNull DetailsMessageComponentBinding detailsMessageComponent,
      @NonNull HeaderBinding headerComponent, @NonNull ImageView socialImage1,
      @NonNull ImageView socialImage2, @NonNull ImageView socialImage3,
      @NonNull LinearLayout socialImageArea, @NonNull TextView imageCounterText) {
    this.rootView = rootView;
    this.commentsComponent = commentsComponent;
    this.detailsHeaderComponent = detailsHeaderComponent;
    this.detailsMessageComponent = detailsMessageComponent;
    this.headerComponent = headerComponent;
    this.socialImage1 = socialImage1;
    this.socialImage2 = socialImage2;
    this.socialImage3 = socialImage3;
    this.socialImageArea = socialImageArea;
    this.imageCounterText = imageCounterText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailsPostThreeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_details_post_three_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailsPostThreeVerticalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.comments_component;
      // Each included section is looked up as a plain View and only then bound. A missing include
      // is therefore reported by its id here, while any exception thrown by the nested bind
      // propagates as is.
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

      // The three images are bound individually. The counter text is a separate view, and nothing
      // in this class links its text to how many images are shown.
      id = R.id.social_stream_image_1;
      ImageView socialImage1 = ViewBindings.findChildViewById(rootView, id);
      if (socialImage1 == null) {
        break missingId;
      }

      id = R.id.social_stream_image_2;
      ImageView socialImage2 = ViewBindings.findChildViewById(rootView, id);
      if (socialImage2 == null) {
        break missingId;
      }

      id = R.id.social_stream_image_3;
      ImageView socialImage3 = ViewBindings.findChildViewById(rootView, id);
      if (socialImage3 == null) {
        break missingId;
      }

      id = R.id.social_stream_image_area;
      LinearLayout socialImageArea = ViewBindings.findChildViewById(rootView, id);
      if (socialImageArea == null) {
        break missingId;
      }

      id = R.id.social_stream_image_counter;
      TextView imageCounterText = ViewBindings.findChildViewById(rootView, id);
      if (imageCounterText == null) {
        break missingId;
      }

      // The root cast is to LinearLayout here, so binding a root of another type fails with
      // ClassCastException.
      return new ItemTaskDetailsPostThreeVerticalBinding((LinearLayout) rootView,
          binding_commentsComponent, binding_detailsHeaderComponent, binding_detailsMessageComponent,
          binding_headerComponent, socialImage1, socialImage2, socialImage3,
          socialImageArea, imageCounterText);
    }
    // Reached only by a break; with all four includes present but social_stream_image_2 missing,
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
