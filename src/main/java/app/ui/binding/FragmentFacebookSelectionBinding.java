/*
 * Binds the fragment_facebook_selection layout: a ConstraintLayout root holding a TextView and a
 * RecyclerView. inflate builds the tree and passes it to bind, which looks up the two children in
 * order and returns a complete binding. If either is absent, it throws NullPointerException naming
 * the missing id.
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
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class FragmentFacebookSelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a required view like the list, so it must exist in the layout whether or not the list
   * has items.
   */
  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final RecyclerView facebookSelectionList;

  private FragmentFacebookSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listEmpty, @NonNull RecyclerView facebookSelectionList) {
    this.rootView = rootView;
    this.listEmpty = listEmpty;
    this.facebookSelectionList = facebookSelectionList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacebookSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_facebook_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacebookSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      // The id searched is rv_facebook_selection, which differs from the field name. Renaming the
      // id in the layout requires changing this line, not the field.
      id = R.id.rv_facebook_selection;
      RecyclerView facebookSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (facebookSelectionList == null) {
        break missingId;
      }

      // Reached only after both views are found. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentFacebookSelectionBinding((ConstraintLayout) rootView, listEmpty,
          facebookSelectionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
