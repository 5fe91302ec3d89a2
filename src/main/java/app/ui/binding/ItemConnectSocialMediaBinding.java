/*
 * Binds one social-media connect row: an icon, a label, a sub-label and a connect button. inflate
 * creates the row against the given parent, adds it only when asked, and calls bind. bind resolves
 * the four ids in order and returns a binding only when all of them exist; otherwise it throws and
 * names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

/**
 * ViewBinding for {@code item_connect_social_media.xml}
 */
public final class ItemConnectSocialMediaBinding {
  private final ConstraintLayout rootView;

  public final Button connectButton;

  public final ImageView iconImageView;

  public final TextView labelTextView;

  public final TextView subLabelTextView;

  private ItemConnectSocialMediaBinding(ConstraintLayout rootView,
      Button connectButton, ImageView iconImageView,
      TextView labelTextView, TextView subLabelTextView) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
    this.subLabelTextView = subLabelTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a parent with attachToParent false lets the root take layout params from that parent
   * without being added, which suits containers that add their children themselves.
   */
  public static ItemConnectSocialMediaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_connect_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemConnectSocialMediaBinding bind(View rootView) {
    // A missing child view leaves the block and reports the last looked-up id.
    int id;
    missingId: {
      // Each lookup searches the whole subtree under rootView, so these views may sit at any depth
      // in the row layout.
      id = R.id.connectButton;
      Button connectButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.subLabelTextView;
      // The sub-label is as required as the others; a layout without it makes bind throw rather
      // than leave the field null.
      TextView subLabelTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subLabelTextView == null) {
        break missingId;
      }

      // Both label fields are TextView, so swapping labelTextView and subLabelTextView in this
      // call would still compile but bind each to the other's view.
      return new ItemConnectSocialMediaBinding((ConstraintLayout) rootView, connectButton,
          iconImageView, labelTextView, subLabelTextView);
    }
    // If connectButton was the missing view, this names the connectButton id even when later views
    // are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
