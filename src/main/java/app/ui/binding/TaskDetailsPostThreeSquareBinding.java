/*
 * Binds a task-details layout that shows a post with three images, rooted at a LinearLayout. It
 * resolves the same ids and field set as TaskDetailsPostThreeHorizontalBinding but inflates a
 * different layout resource. The two classes share no common type, so code that handles both must
 * be written against each class. bind binds four includes as nested bindings, then finds three
 * images, their area and a counter text, and throws a NullPointerException naming the first
 * missing id.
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
 * ViewBinding for {@code item_task_details_post_three_square.xml}
 */
public final class TaskDetailsPostThreeSquareBinding {
  /**
   * The root is a LinearLayout, and bind casts to that type, so a layout with another root element
   * fails with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Each of the four nested bindings is built from its include's root, so its fields come from
   * inside that include.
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

  private TaskDetailsPostThreeSquareBinding(LinearLayout rootView,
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

  public static TaskDetailsPostThreeSquareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only this resource id differs from the horizontal variant's inflate; attaching works the
    // same way, with parent required to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_details_post_three_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaskDetailsPostThreeSquareBinding bind(View rootView) {
    // A missing child view leaves the block and reports the last looked-up id.
    int id;
    missingId: {
      // Order here is comments, details header, details message, header, three images, area,
      // counter; if the header include and the counter are both missing, only header_component is
      // named.
      id = R.id.comments_component;
      View comments = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }
      // Nested binds run outside the missing-id handling, so their exceptions reach the caller
      // unchanged.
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
      // types, so both must exist in the layout.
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

      // Three ImageView arguments are adjacent and interchangeable to the compiler, so their order
      // must match the constructor or the wrong views get bound.
      return new TaskDetailsPostThreeSquareBinding((LinearLayout) rootView, binding_comments,
          binding_detailsHeader, binding_detailsMessage, binding_header, socialStreamImage1,
          socialStreamImage2, socialStreamImage3, socialStreamImageArea, socialStreamImageCounter);
    }
    // id holds the first missing view's id, since every break happens right after its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
