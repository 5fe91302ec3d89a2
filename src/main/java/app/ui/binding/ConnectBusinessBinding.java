/*
 * Binds the item_connect_business layout. inflate creates the tree, may attach it to a parent, and
 * then calls bind, which looks up one button and one image by id and throws naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ConnectBusinessBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button connectGoogleMyBusinessButton;

  @NonNull
  public final ImageView googleMyBusinessLogo;

  private ConnectBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button connectGoogleMyBusinessButton, @NonNull ImageView googleMyBusinessLogo) {
    this.rootView = rootView;
    this.connectGoogleMyBusinessButton = connectGoogleMyBusinessButton;
    this.googleMyBusinessLogo = googleMyBusinessLogo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the root's layout params here. Adding the root to parent is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_connect_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectBusinessBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to the failed lookup. For example,
    // if the button is present and the logo is absent, the message below names
    // google_my_business_logo.
    missingId: {
      id = R.id.connect_google_my_business_button;
      Button connectGoogleMyBusinessButton = ViewBindings.findChildViewById(rootView, id);
      if (connectGoogleMyBusinessButton == null) {
        break missingId;
      }

      id = R.id.google_my_business_logo;
      ImageView googleMyBusinessLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleMyBusinessLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. That
      // check happens only after both lookups have passed.
      return new ConnectBusinessBinding((ConstraintLayout) rootView, connectGoogleMyBusinessButton,
          googleMyBusinessLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
