/*
 * Gives typed access to the fragment_social_accounts_screen_list layout. inflate builds the tree
 * and passes the root to bind. bind looks up six children by ID in order and throws a
 * NullPointerException naming the first one that is absent. Two of those children are included
 * layouts, wrapped through LoadingErrorBinding.bind and AccountRestrictionsBinding.bind as soon as
 * each is found, so callers reach their contents through nested bindings. The root is cast to
 * ConstraintLayout and returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class SocialAccountsListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView listEmpty;

  /**
   * Holds a binding made from the view at loading_error_screen, not the View itself.
   */
  @NonNull
  public final LoadingErrorBinding loadingErrorScreen;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Also a nested binding, built from the view at template_account_restrictions_view by
   * AccountRestrictionsBinding.bind.
   */
  @NonNull
  public final AccountRestrictionsBinding templateAccountRestrictionsView;

  private SocialAccountsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull RecyclerView list,
      @NonNull TextView listEmpty, @NonNull LoadingErrorBinding loadingErrorScreen,
      @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull AccountRestrictionsBinding templateAccountRestrictionsView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.list = list;
    this.listEmpty = listEmpty;
    this.loadingErrorScreen = loadingErrorScreen;
    this.swipeContainer = swipeContainer;
    this.templateAccountRestrictionsView = templateAccountRestrictionsView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAccountsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters without adding
    // the view. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_social_accounts_screen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAccountsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.loading_error_screen;
      View loadingErrorScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorScreen == null) {
        break missingId;
      }
      // This is called before swipe_container is looked up, so anything LoadingErrorBinding.bind
      // throws surfaces ahead of a missing swipe_container or template_account_restrictions_view.
      LoadingErrorBinding binding_loadingErrorScreen = LoadingErrorBinding.bind(loadingErrorScreen);

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.template_account_restrictions_view;
      View templateAccountRestrictionsView = ViewBindings.findChildViewById(rootView, id);
      if (templateAccountRestrictionsView == null) {
        break missingId;
      }
      // This is the last step before construction, and the view passed in was just checked
      // non-null.
      AccountRestrictionsBinding binding_templateAccountRestrictionsView = AccountRestrictionsBinding.bind(templateAccountRestrictionsView);

      // The constructor takes the two nested bindings, not their views. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new SocialAccountsListBinding((ConstraintLayout) rootView, addButton, list, listEmpty,
          binding_loadingErrorScreen, swipeContainer, binding_templateAccountRestrictionsView);
    }
    // Example: with list_empty absent, add_button and list are found and the break leaves id at
    // list_empty. The message then ends with <package>:id/list_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
