/*
 * Binds the task-details observation item layout: inflate builds the views from the layout
 * resource and bind resolves seven children by id, including two LinearLayouts, plain TextViews
 * and a title that is an ExpandableTextView from the imported at.blogc.android.views package.
 * Lookups proceed in a fixed order and the first one that returns null exits the labeled block, so
 * the thrown NullPointerException names only that id. On success every field is non-null and
 * final, fixed for the life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.blogc.android.views.ExpandableTextView;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout "item_task_details_observation.xml"
 */
public final class ItemTaskDetailsObservationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout observationsBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final LinearLayout detailsArea;

  @NonNull
  public final TextView number;

  /**
   * Typed as ExpandableTextView, so the layout must declare that class at this id or the cast in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView title;

  private ItemTaskDetailsObservationBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView arrow, @NonNull final LinearLayout observationsBtn,
      @NonNull final TextView description, @NonNull final TextView descriptionTitle,
      @NonNull final LinearLayout detailsArea, @NonNull final TextView number,
      @NonNull final ExpandableTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.observationsBtn = observationsBtn;
    this.description = description;
    this.descriptionTitle = descriptionTitle;
    this.detailsArea = detailsArea;
    this.number = number;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailsObservationBinding bind(@NonNull final View rootView) {
    // Holds the id tried last; a layout lacking both the number and the title is reported only for
    // the number, because number is searched first and the break skips the rest.
    int id;
    missingId: {
      id = R.id.task_details_observations_arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.task_details_observations_btn;
      LinearLayout observationsBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (observationsBtn == null) {
        break missingId;
      }

      id = R.id.task_details_observations_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.task_details_observations_description_title;
      TextView descriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.task_details_observations_details_area;
      LinearLayout detailsArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsArea == null) {
        break missingId;
      }

      id = R.id.task_details_observations_number;
      TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.task_details_observations_title;
      // The cast happens before the null check, so a view of the wrong class under this id raises
      // ClassCastException instead of the missing-view message.
      ExpandableTextView title = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTaskDetailsObservationBinding((ConstraintLayout) rootView, arrow,
          observationsBtn, description, descriptionTitle, detailsArea, number, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTaskDetailsObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root rather than parent; the manual
    // addView then attaches it when asked, and needs a non-null parent in that case.
    final View root = inflater.inflate(R.layout.item_task_details_observation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
