/*
 * Binds item_publisher_request, a ConstraintLayout row with accept and decline buttons, two image
 * views and two text views. inflate takes a non-null parent, creates the row unattached unless
 * attachToParent is set, and passes the root to bind. bind resolves the six children by id in
 * order and throws a NullPointerException naming the first one it cannot find. The fields are
 * final and set once, so one binding stays tied to one row view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPublisherRequestBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain Button, so any Button subclass with this id passes the cast in bind.
   */
  @NonNull
  public final Button btnPublisherRequestAccept;

  @NonNull
  public final Button btnPublisherRequestDecline;

  @NonNull
  public final ImageView imgPublisherRequestAvatar;

  @NonNull
  public final ImageView imgPublisherRequestSocialIcon;

  @NonNull
  public final TextView tvPublisherRequestLinkName;

  @NonNull
  public final TextView tvPublisherRequestRequesterName;

  /**
   * Arguments arrive in the same order as the field declarations. Two Buttons, two ImageViews and
   * two TextViews sit side by side, so swapping a pair compiles but mixes up the fields.
   */
  private ItemPublisherRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPublisherRequestAccept, @NonNull Button btnPublisherRequestDecline,
      @NonNull ImageView imgPublisherRequestAvatar,
      @NonNull ImageView imgPublisherRequestSocialIcon,
      @NonNull TextView tvPublisherRequestLinkName,
      @NonNull TextView tvPublisherRequestRequesterName) {
    this.rootView = rootView;
    this.btnPublisherRequestAccept = btnPublisherRequestAccept;
    this.btnPublisherRequestDecline = btnPublisherRequestDecline;
    this.imgPublisherRequestAvatar = imgPublisherRequestAvatar;
    this.imgPublisherRequestSocialIcon = imgPublisherRequestSocialIcon;
    this.tvPublisherRequestLinkName = tvPublisherRequestLinkName;
    this.tvPublisherRequestRequesterName = tvPublisherRequestRequesterName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublisherRequestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater uses parent for layout params only. The row is added only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_publisher_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublisherRequestBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_publisher_request_accept;
      // A view with this id that is not a Button fails with ClassCastException at this assignment,
      // before the null check.
      Button btnPublisherRequestAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnPublisherRequestAccept == null) {
        break missingId;
      }

      id = R.id.btn_publisher_request_decline;
      Button btnPublisherRequestDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnPublisherRequestDecline == null) {
        break missingId;
      }

      id = R.id.img_publisher_request_avatar;
      ImageView imgPublisherRequestAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgPublisherRequestAvatar == null) {
        break missingId;
      }

      id = R.id.img_publisher_request_social_icon;
      ImageView imgPublisherRequestSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPublisherRequestSocialIcon == null) {
        break missingId;
      }

      id = R.id.tv_publisher_request_link_name;
      TextView tvPublisherRequestLinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherRequestLinkName == null) {
        break missingId;
      }

      id = R.id.tv_publisher_request_requester_name;
      TextView tvPublisherRequestRequesterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherRequestRequesterName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, and the root must be a ConstraintLayout for
      // this cast.
      return new ItemPublisherRequestBinding((ConstraintLayout) rootView,
          btnPublisherRequestAccept, btnPublisherRequestDecline, imgPublisherRequestAvatar,
          imgPublisherRequestSocialIcon, tvPublisherRequestLinkName,
          tvPublisherRequestRequesterName);
    }
    // Example: if both buttons and the avatar are present but the social icon is missing, id holds
    // img_publisher_request_social_icon and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
