/*
 * Binds an existing list screen: an add button, a RecyclerView, an empty-state text, a
 * swipe-to-refresh container and a nested account-restrictions binding under a ConstraintLayout
 * root. bind is the only way to create it, so the caller must inflate the layout first. bind
 * checks the five ids in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AccountRestrictionsBinding accountRestrictions;

  /**
   * Parameter names differ from the fields: recyclerList is stored as recyclerView, emptyText as
   * emptyView and swipeContainer as swipeRefresh.
   */
  private FragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull RecyclerView recyclerList,
      @NonNull TextView emptyText, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull AccountRestrictionsBinding accountRestrictions) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.recyclerView = recyclerList;
    this.emptyView = emptyText;
    this.swipeRefresh = swipeContainer;
    this.accountRestrictions = accountRestrictions;
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.add_button;
      // findChildViewById returns the requested type through an unchecked cast, so a view with
      // this id that is not a FloatingActionButton fails with ClassCastException at this
      // assignment rather than producing the missing-view error.
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.list_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The restrictions include is found as a plain View first, so a missing include is reported
      // by id before any nested binding is attempted.
      id = R.id.viewTemplateAccountRestrictions;
      View viewTemplateAccountRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (viewTemplateAccountRestrictions == null) {
        break missingId;
      }
      // The nested binding is created from the include's own root, so its lookups are limited to
      // that subtree.
      AccountRestrictionsBinding binding_viewTemplateAccountRestrictions = AccountRestrictionsBinding.bind(viewTemplateAccountRestrictions);

      // The root cast to ConstraintLayout comes last, after all five children were found.
      return new FragmentListBinding((ConstraintLayout) rootView, addButton, recyclerList, emptyText,
          swipeContainer, binding_viewTemplateAccountRestrictions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
