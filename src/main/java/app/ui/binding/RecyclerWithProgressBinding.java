/*
 * Binds a reusable layout that combines a RecyclerView, a ProgressBar, and an empty-list
 * ConstraintLayout with a label TextView, all under a ConstraintLayout root. inflate builds it
 * from view_recycler_with_progress, and bind resolves the four children by their camelCase ids in
 * declaration order. Which of these views is shown at a time is left to the caller; nothing here
 * changes visibility.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class RecyclerWithProgressBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout emptyListView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerWithProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyListView, @NonNull TextView labelTextView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.labelTextView = labelTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recycler_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerWithProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here are camelCase (emptyListView, labelTextView, progressBar, recyclerView) and
      // match the field names. If recyclerView is missing, the other three lookups have already
      // run and the message names recyclerView.
      id = R.id.emptyListView;
      ConstraintLayout emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces only once all four children are
      // found.
      return new RecyclerWithProgressBinding((ConstraintLayout) rootView, emptyListView,
          labelTextView, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
