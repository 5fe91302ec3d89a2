/*
 * Binds item_task_details_post_two_vertical, whose root is a LinearLayout rather than a
 * ConstraintLayout. inflate creates the detached tree and calls bind. bind binds four subtrees in
 * order (comments, details header, details message, header), each through its own holder's bind,
 * then resolves two ImageViews and a LinearLayout. The first missing id at this level, or a
 * failure raised by a nested bind, aborts bind; otherwise every field is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class TaskDetailsPostTwoVerticalBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holders for subtrees; the field names drop the _component suffix of the ids they come from,
   * for example comments from comments_component.
   */
  @NonNull
  public final CommentsComponentBinding comments;

  @NonNull
  public final DetailsHeaderComponentBinding detailsHeader;

  @NonNull
  public final DetailsMessageComponentBinding detailsMessage;

  /**
   * HeaderBinding from header_component, the same holder type that FindingMessageInBinding uses.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView socialStreamImage1;

  @NonNull
  public final ImageView socialStreamImage2;

  @NonNull
  public final LinearLayout socialStreamImageArea;

  private TaskDetailsPostTwoVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull CommentsComponentBinding comments,
      @NonNull DetailsHeaderComponentBinding detailsHeader,
      @NonNull DetailsMessageComponentBinding detailsMessage,
      @NonNull HeaderBinding header, @NonNull ImageView socialStreamImage1,
      @NonNull ImageView socialStreamImage2, @NonNull LinearLayout socialStreamImageArea) {
    this.rootView = rootView;
    this.comments = comments;
    this.detailsHeader = detailsHeader;
    this.detailsMessage = detailsMessage;
    this.header = header;
    this.socialStreamImage1 = socialStreamImage1;
    this.socialStreamImage2 = socialStreamImage2;
    this.socialStreamImageArea = socialStreamImageArea;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsPostTwoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which bind casts to LinearLayout; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_task_details_post_two_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsPostTwoVerticalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Example: if details_message_component exists but DetailsMessageComponentBinding.bind throws,
    // comments and the details header are already bound, the exception propagates, and
    // header_component and the images are never checked.
    missingId: {
      id = R.id.comments_component;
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

      id = R.id.social_stream_image_1;
      ImageView socialStreamImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialStreamImage1 == null) {
        break missingId;
      }

      id = R.id.social_stream_image_2;
      ImageView socialStreamImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialStreamImage2 == null) {
        break missingId;
      }

      id = R.id.social_stream_image_area;
      LinearLayout socialStreamImageArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialStreamImageArea == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups succeed, so a
      // wrong root type surfaces last, as ClassCastException.
      return new TaskDetailsPostTwoVerticalBinding((LinearLayout) rootView,
          binding_commentsComponent, binding_detailsHeaderComponent, binding_detailsMessageComponent,
          binding_headerComponent, socialStreamImage1, socialStreamImage2, socialStreamImageArea);
    }
    // id names the lookup that failed, because each break leaves it at that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
