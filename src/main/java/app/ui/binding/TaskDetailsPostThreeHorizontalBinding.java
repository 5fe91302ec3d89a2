/*
 * Binds a task-details layout that shows a post with three images, rooted at a LinearLayout. Four
 * included components (comments, details header, details message and header) are each located by
 * id and wrapped in their own nested binding. Three image views, their area container and a
 * counter text are then resolved. inflate builds the tree and calls bind. bind either returns a
 * binding with every field set or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callebex.socialmedia.R;

/**
 * ViewBinding for {@code item_task_details_post_three_horizontal.xml}
 */
public final class TaskDetailsPostThreeHorizontalBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings, this root is a LinearLayout, and bind casts to
   * that type, so a different root element in the layout fails with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Four of the fields are nested bindings whose own fields hold the views inside each include.
   */
  public final CommentsComponentBinding comments;

  public final DetailsHeaderComponentBinding detailsHeader;

  public final DetailsMessageComponentBinding detailsMessage;

  public final HeaderBinding header;

  public final ImageView socialStreamImage1;

  public final ImageView socialStreamImage2;

  public final ImageView socialStreamImage3;

  /**
   * Exposed as a LinearLayout, so callers can use its orientation and child APIs without a cast.
   */
  public final LinearLayout socialStreamImageArea;

  public final TextView socialStreamImageCounter;

  private TaskDetailsPostThreeHorizontalBinding(LinearLayout rootView,
      CommentsComponentBinding comments,
      DetailsHeaderComponentBinding detailsHeader,
      DetailsMessageComponentBinding detailsMessage,
      HeaderBinding header, ImageView socialStreamImage1,
      ImageView socialStreamImage2, ImageView socialStreamImage3,
      LinearLayout socialStreamImageArea,
      TextView socialStreamImageCounter) {
    this.rootView = rootView;
    this.comments = comments;
    this.detailsHeader = detailsHeader;
    this.detailsMessage = detailsMessage;
    this.header = header;
    this.socialStreamImage1 = socialStreamImage1;
    this.socialStreamImage2 = socialStreamImage2;
    this.socialStreamImage3 = socialStreamImage3;
    this.socialStreamImageArea = socialStreamImageArea;
    this.socialStreamImageCounter = socialStreamImageCounter;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TaskDetailsPostThreeHorizontalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout resource here is item_task_details_post_three_horizontal; bind checks only ids,
    // so another layout with the same ids would also bind.
    View root = inflater.inflate(R.layout.item_task_details_post_three_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaskDetailsPostThreeHorizontalBinding bind(View rootView) {
    // A missing child view leaves the block and reports the last looked-up id.
    int id;
    missingId: {
      // The four includes come first and each is bound right after its lookup, so a missing
      // social_stream_image_2 is found only after four nested binds have already run.
      id = R.id.comments_component;
      View comments = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }
      // Nested bind calls sit outside the missing-id handling; any exception they raise passes to
      // the caller unchanged.
      CommentsComponentBinding binding_comments = CommentsComponentBinding.bind(comments);

      id = R.id.details_header_component;
      View detailsHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsHeader == null) {
        break missingId;
      }
      DetailsHeaderComponentBinding binding_detailsHeader = DetailsHeaderComponentBinding.bind(detailsHeader);

      id = R.id.details_message_component;
      View detailsMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsMessage == null) {
        break missingId;
      }
      DetailsMessageComponentBinding binding_detailsMessage = DetailsMessageComponentBinding.bind(detailsMessage);

      // header_component and details_header_component are separate includes with separate binding
      // types, so both must be present for bind to succeed.
      id = R.id.header_component;
      View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.social_stream_image_1;
      ImageView socialStreamImage1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (socialStreamImage1 == null) {
        break missingId;
      }

      id = R.id.social_stream_image_2;
      ImageView socialStreamImage2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (socialStreamImage2 == null) {
        break missingId;
      }

      id = R.id.social_stream_image_3;
      ImageView socialStreamImage3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (socialStreamImage3 == null) {
        break missingId;
      }

      id = R.id.social_stream_image_area;
      LinearLayout socialStreamImageArea = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (socialStreamImageArea == null) {
        break missingId;
      }

      id = R.id.social_stream_image_counter;
      TextView socialStreamImageCounter = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (socialStreamImageCounter == null) {
        break missingId;
      }

      // Three ImageView arguments sit side by side, so their order must match the constructor
      // exactly; swapping them compiles but binds the wrong views.
      return new TaskDetailsPostThreeHorizontalBinding((LinearLayout) rootView, binding_comments,
          binding_detailsHeader, binding_detailsMessage, binding_header, socialStreamImage1,
          socialStreamImage2, socialStreamImage3, socialStreamImageArea, socialStreamImageCounter);
    }
    // id holds whichever lookup failed, which is the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
