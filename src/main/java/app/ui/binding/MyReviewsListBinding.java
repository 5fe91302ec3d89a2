/*
 * Binds the fragment_my_reviews_list layout, giving typed access to two lists, a swipe-refresh
 * container, two empty-state views, a button and a divider. inflate builds the tree, may attach it
 * to a parent, and then calls bind. bind finds each of the seven views by id in a fixed order,
 * then either constructs the binding or throws naming the first id it could not find. The binding
 * only holds references: setting adapters, refreshing or showing the empty views is left to its
 * callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class MyReviewsListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id all_list_empty must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout allListEmpty;

  @NonNull
  public final Button connectAccountsButton;

  /**
   * Kept as a plain View, so any view class can carry the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView filteredListEmpty;

  /**
   * One of two RecyclerView fields, bound to id recyclerView. The other is bound to
   * reviews_provider_filters_list. Neither gets an adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView reviewsProviderFiltersList;

  /**
   * Found by searching below rootView, so the swipe container may sit at any depth in the tree.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private MyReviewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout allListEmpty, @NonNull Button connectAccountsButton,
      @NonNull View divider, @NonNull TextView filteredListEmpty,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView reviewsProviderFiltersList,
      @NonNull SwipeRefreshLayout swipeContainer) {
    // Each field is assigned once and never changes, so a binding always refers to the views it
    // was built with.
    this.rootView = rootView;
    this.allListEmpty = allListEmpty;
    this.connectAccountsButton = connectAccountsButton;
    this.divider = divider;
    this.filteredListEmpty = filteredListEmpty;
    this.recyclerView = recyclerView;
    this.reviewsProviderFiltersList = reviewsProviderFiltersList;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyReviewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is never attached during inflation. If attachToParent is
    // true with a null parent, the addView call below fails.
    View root = inflater.inflate(R.layout.fragment_my_reviews_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyReviewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order shown. If both recyclerView and swipe_container were missing,
      // only recyclerView would be named, because the first break ends the search.
      id = R.id.all_list_empty;
      LinearLayout allListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (allListEmpty == null) {
        break missingId;
      }

      id = R.id.connect_accounts_button;
      Button connectAccountsButton = ViewBindings.findChildViewById(rootView, id);
      if (connectAccountsButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filtered_list_empty;
      TextView filteredListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (filteredListEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviews_provider_filters_list;
      RecyclerView reviewsProviderFiltersList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsProviderFiltersList == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of any other class throws ClassCastException
      // even when all seven views were found.
      return new MyReviewsListBinding((ConstraintLayout) rootView, allListEmpty,
          connectAccountsButton, divider, filteredListEmpty, recyclerView, reviewsProviderFiltersList,
          swipeContainer);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
