/*
 * Gives typed access to the six required children of the fragment_google_location_selection
 * layout: a continue button, an empty-list text, two Space views, a label and a RecyclerView.
 * inflate produces the tree and passes it to bind. bind checks the ids in a fixed order and either
 * returns a binding with every field set or throws, naming the first id it could not find. It
 * never returns a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class GoogleLocationSelectionBinding {
  /**
   * Root of the inflated tree. Every public field is a descendant looked up from it, and getRoot
   * hands it to callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final Space locationSpace;

  @NonNull
  public final Space locationTopSpace;

  @NonNull
  public final TextView pickLocationLabel;

  @NonNull
  public final RecyclerView locationRecyclerView;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument was found.
   */
  private GoogleLocationSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull TextView listEmptyText,
      @NonNull Space locationSpace, @NonNull Space locationTopSpace,
      @NonNull TextView pickLocationLabel, @NonNull RecyclerView locationRecyclerView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.listEmptyText = listEmptyText;
    this.locationSpace = locationSpace;
    this.locationTopSpace = locationTopSpace;
    this.pickLocationLabel = pickLocationLabel;
    this.locationRecyclerView = locationRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned here because attachToRoot is false. The parent is used only
    // for layout params unless the addView below runs.
    View root = inflater.inflate(R.layout.fragment_google_location_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleLocationSelectionBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    // Lookups run in declaration order. If list_empty and location_space were both absent, id
    // would hold list_empty when the break happens, so only that id is reported.
    missingId: {
      id = R.id.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.list_empty;
      TextView listEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyText == null) {
        break missingId;
      }

      id = R.id.location_space;
      Space locationSpace = ViewBindings.findChildViewById(rootView, id);
      if (locationSpace == null) {
        break missingId;
      }

      id = R.id.location_top_space;
      Space locationTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (locationTopSpace == null) {
        break missingId;
      }

      id = R.id.pick_location_label;
      TextView pickLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickLocationLabel == null) {
        break missingId;
      }

      id = R.id.rv_google_location_selection;
      RecyclerView locationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new GoogleLocationSelectionBinding((ConstraintLayout) rootView, continueButton,
          listEmptyText, locationSpace, locationTopSpace, pickLocationLabel, locationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The local String reuses the label's name. Labels and variables live in separate namespaces,
    // so the two do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
