/*
 * Binds a list section made of a RecyclerView with id list and a SwipeRefreshLayout with id
 * swipe_container inside a ConstraintLayout root. It has only bind, so it wraps a view that
 * another binding has already found. FragmentAutoPostSettingsBinding uses it for its screen_list
 * view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class SwipeListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private SwipeListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    // The field names differ from the ids: list goes to recyclerView and swipe_container goes to
    // swipeRefreshLayout.
    this.recyclerView = list;
    this.swipeRefreshLayout = swipeContainer;
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires the wrapped view to be a ConstraintLayout.
      return new SwipeListBinding((ConstraintLayout) rootView, list, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
