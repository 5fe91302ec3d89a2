/*
 * Binds item_posts_publishers_select_company to an ImageView, a TextView and the root layout.
 * inflate creates the tree detached and calls bind. bind checks arrow_img, takes the root as
 * rootLayout, then checks the item name, throwing a NullPointerException with the name of the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class PostsPublishersSelectCompanyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  /**
   * The same object as rootView and getRoot(); it is the cast root, not a child found by lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView postsPublishersSelectCompanyItemName;

  private PostsPublishersSelectCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImg, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView postsPublishersSelectCompanyItemName) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.rootLayout = rootLayout;
    this.postsPublishersSelectCompanyItemName = postsPublishersSelectCompanyItemName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostsPublishersSelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, not parent; addView attaches it
    // afterwards when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_posts_publishers_select_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostsPublishersSelectCompanyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the name lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.posts_publishers_select_company_item_name;
      TextView postsPublishersSelectCompanyItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postsPublishersSelectCompanyItemName == null) {
        break missingId;
      }

      return new PostsPublishersSelectCompanyBinding((ConstraintLayout) rootView, arrowImg,
          rootLayout, postsPublishersSelectCompanyItemName);
    }
    // Message built from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
