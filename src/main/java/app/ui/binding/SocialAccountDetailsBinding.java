/*
 * Binds the item_social_account_details layout, exposing two TextViews plus the root itself as
 * contentLayout. inflate builds the views and bind validates them; a binding is returned only when
 * both text views are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class SocialAccountDetailsBinding {
  private final ConstraintLayout rootView;

  /**
   * Aliases rootView: bind assigns both the same object.
   */
  public final ConstraintLayout contentLayout;

  public final TextView companyView;

  public final TextView nameView;

  private SocialAccountDetailsBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, TextView companyView,
      TextView nameView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.companyView = companyView;
    this.nameView = nameView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SocialAccountDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached only on request, so the returned root is the
    // item itself rather than parent.
    View root = inflater.inflate(R.layout.item_social_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SocialAccountDetailsBinding bind(View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // This cast precedes the lookups, so a root of another type fails with ClassCastException
      // before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.social_account_details_item_company;
      TextView companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.social_account_details_item_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new SocialAccountDetailsBinding((ConstraintLayout) rootView, contentLayout,
          companyView, nameView);
    }
    // Reached only via a break. With the company view missing, the name lookup is skipped and the
    // company id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
