/*
 * Binds the account-restrictions template layout, whose root is a LinearLayout. That root is
 * exposed twice: as the private rootView returned by getRoot and as the public container field.
 * inflate creates the tree, and bind resolves the single required description TextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class AccountRestrictionsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descriptionText;

  private AccountRestrictionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_template_account_restrictions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountRestrictionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-id error below.
      LinearLayout container = (LinearLayout) rootView;

      // Only this one child is looked up; if it is absent, id still holds
      // tv_restrictions_description for the message.
      id = R.id.tv_restrictions_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new AccountRestrictionsBinding((LinearLayout) rootView, container, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
