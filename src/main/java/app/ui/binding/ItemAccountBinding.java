/*
 * Binds the item_account layout: account name and location texts, an avatar, a provider logo and
 * an arrow image under a ConstraintLayout root, which also serves as profileLayout. inflate builds
 * the tree, and bind looks up the five children in order. It throws a NullPointerException that
 * names the first id it cannot find.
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
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemAccountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountLocation;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ImageView avatar;

  /**
   * Not a separate child: bind assigns it the root, so it and getRoot return the same layout.
   */
  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final ImageView profileArrow;

  @NonNull
  public final ImageView providerLogo;

  private ItemAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountLocation, @NonNull TextView accountName,
      @NonNull ImageView avatar, @NonNull ConstraintLayout profileLayout,
      @NonNull ImageView profileArrow, @NonNull ImageView providerLogo) {
    this.rootView = rootView;
    this.accountLocation = accountLocation;
    this.accountName = accountName;
    this.avatar = avatar;
    this.profileLayout = profileLayout;
    this.profileArrow = profileArrow;
    this.providerLogo = providerLogo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view joins it only through the
    // addView below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookup order is account_location, account_name, avatar, profile_arrow, provider_logo. For
    // example, a root lacking both avatar and provider_logo reports avatar, because the break
    // after the third lookup skips the rest.
    missingId: {
      id = R.id.account_location;
      TextView accountLocation = ViewBindings.findChildViewById(rootView, id);
      if (accountLocation == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // profileLayout comes from casting the root, since findChildViewById searches only the
      // root's descendants. id is left at avatar, which is harmless because no break follows
      // before id is reassigned.
      ConstraintLayout profileLayout = (ConstraintLayout) rootView;

      id = R.id.profile_arrow;
      ImageView profileArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileArrow == null) {
        break missingId;
      }

      id = R.id.provider_logo;
      ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      return new ItemAccountBinding((ConstraintLayout) rootView, accountLocation, accountName,
          avatar, profileLayout, profileArrow, providerLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
