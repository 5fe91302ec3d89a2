/*
 * Binds the item_social_account_header layout: an arrow image, count and title text, a progress
 * bar, a nested holder ConstraintLayout, and the root itself as contentLayout. inflate builds the
 * views and delegates to bind. bind looks up the children in a fixed order and throws with the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class SocialAccountHeaderBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowImage;

  public final TextView countView;

  /**
   * A child ConstraintLayout found by id, distinct from contentLayout, which is the root.
   */
  public final ConstraintLayout holderLayout;

  public final ProgressBar progressBar;

  public final ConstraintLayout contentLayout;

  public final TextView titleView;

  private SocialAccountHeaderBinding(ConstraintLayout rootView,
      ImageView arrowImage, TextView countView,
      ConstraintLayout holderLayout, ProgressBar progressBar,
      ConstraintLayout contentLayout, TextView titleView) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.countView = countView;
    this.holderLayout = holderLayout;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SocialAccountHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root. addView afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_social_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SocialAccountHeaderBinding bind(View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.holderConstraintLayout;
      ConstraintLayout holderLayout = ViewBindings.findChildViewById(rootView, id);
      if (holderLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast sits after four lookups. A missing arrow_img, countTextView,
      // holderConstraintLayout or progressBar is therefore reported before a wrong root type would
      // raise ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new SocialAccountHeaderBinding((ConstraintLayout) rootView, arrowImage, countView,
          holderLayout, progressBar, contentLayout, titleView);
    }
    // For example, with titleTextView missing, the first four lookups and the cast succeed. The
    // break then leaves id at R.id.titleTextView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
