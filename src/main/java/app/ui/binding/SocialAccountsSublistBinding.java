/*
 * Binds a ConstraintLayout screen holding a list, its pull-to-refresh container and a floating add
 * button. inflate produces the tree and passes the root to bind. bind finds the three children by
 * id and returns a binding, or throws naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to fragment_social_accounts_sublist: the accounts of one network, their refresh
 * control and the add button.
 */
public final class SocialAccountsSublistBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountsList;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Called only from bind once all three views are found, so no field is null.
   */
  private SocialAccountsSublistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountsList, @NonNull FloatingActionButton addButton,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.accountsList = accountsList;
    this.addButton = addButton;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAccountsSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false returns the ConstraintLayout itself. Attachment, if asked for, follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_social_accounts_sublist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAccountsSublistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run list first, then add button, then refresh layout. The first missing one is the
      // id reported.
      id = R.id.accounts_list;
      RecyclerView accountsList = ViewBindings.findChildViewById(rootView, id);
      if (accountsList == null) {
        break missingId;
      }

      id = R.id.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Found independently of accountsList, so each only needs to sit somewhere under the root.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails if the layout's top element has another type.
      return new SocialAccountsSublistBinding((ConstraintLayout) rootView, accountsList, addButton,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
