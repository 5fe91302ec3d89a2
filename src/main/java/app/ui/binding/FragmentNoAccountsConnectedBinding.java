/*
 * Binds the screen shown when no accounts are connected, whose single required child is a
 * connect-accounts button. inflate builds the tree and calls bind. bind returns a binding only
 * when the button is present; otherwise it throws a NullPointerException naming that button's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

/**
 * ViewBinding for {@code fragment_no_accounts_connected.xml}
 */
public final class FragmentNoAccountsConnectedBinding {
  private final ConstraintLayout rootView;

  /**
   * The layout id is btn_connect_accounts while the field is connectAccountsButton, so search by
   * the id when editing the layout.
   */
  public final Button connectAccountsButton;

  private FragmentNoAccountsConnectedBinding(ConstraintLayout rootView,
      Button connectAccountsButton) {
    this.rootView = rootView;
    this.connectAccountsButton = connectAccountsButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNoAccountsConnectedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false yields the layout's own root, which bind then casts to
    // ConstraintLayout; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_no_accounts_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNoAccountsConnectedBinding bind(View rootView) {
    // A missing child view leaves the block and reports the last looked-up id.
    int id;
    missingId: {
      id = R.id.btn_connect_accounts;
      Button connectAccountsButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (connectAccountsButton == null) {
        break missingId;
      }

      // With one lookup, the only failure reported by the missing-id path is btn_connect_accounts.
      return new FragmentNoAccountsConnectedBinding((ConstraintLayout) rootView,
          connectAccountsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
