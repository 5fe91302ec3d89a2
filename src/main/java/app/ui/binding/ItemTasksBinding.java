/*
 * Binds item_tasks, a ConstraintLayout row holding an arrow image, a nested header, two inner
 * ConstraintLayouts, two text views and four more image views. inflate needs a non-null parent and
 * hands the root to bind, attached or not. bind resolves ten ids in order, wraps header_component
 * in a HeaderComponentBinding, and throws on the first one missing. Every field is final and
 * filled once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTasksBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  /**
   * Looked up by the header_component id but stored as header, a HeaderComponentBinding rather
   * than a View.
   */
  @NonNull
  public final HeaderComponentBinding header;

  @NonNull
  public final ConstraintLayout icContainer;

  /**
   * A ConstraintLayout found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout tasksClickArea;

  @NonNull
  public final TextView tasksItemDueDate;

  @NonNull
  public final TextView tasksItemName;

  @NonNull
  public final ImageView tasksNewMessages;

  @NonNull
  public final ImageView tasksRssIcon;

  @NonNull
  public final ImageView tasksSocialAvatar;

  @NonNull
  public final ImageView tasksSocialIcon;

  private ItemTasksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImg,
      @NonNull HeaderComponentBinding header, @NonNull ConstraintLayout icContainer,
      @NonNull ConstraintLayout tasksClickArea, @NonNull TextView tasksItemDueDate,
      @NonNull TextView tasksItemName, @NonNull ImageView tasksNewMessages,
      @NonNull ImageView tasksRssIcon, @NonNull ImageView tasksSocialAvatar,
      @NonNull ImageView tasksSocialIcon) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.header = header;
    this.icContainer = icContainer;
    this.tasksClickArea = tasksClickArea;
    this.tasksItemDueDate = tasksItemDueDate;
    this.tasksItemName = tasksItemName;
    this.tasksNewMessages = tasksNewMessages;
    this.tasksRssIcon = tasksRssIcon;
    this.tasksSocialAvatar = tasksSocialAvatar;
    this.tasksSocialIcon = tasksSocialIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTasksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so parent only supplies layout params. Adding the row is left to the
    // check below.
    View root = inflater.inflate(R.layout.item_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTasksBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.header_component;
      // Found as a plain View because it becomes the root of the nested binding, not a field of
      // this one.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs between lookups, so any exception from HeaderComponentBinding.bind propagates from
      // here and the later ids are never checked.
      HeaderComponentBinding binding_header = HeaderComponentBinding.bind(header);

      id = R.id.ic_container;
      // Typed as ConstraintLayout, so a different layout class with this id fails the assignment
      // with ClassCastException.
      ConstraintLayout icContainer = ViewBindings.findChildViewById(rootView, id);
      if (icContainer == null) {
        break missingId;
      }

      id = R.id.tasks_click_area;
      ConstraintLayout tasksClickArea = ViewBindings.findChildViewById(rootView, id);
      if (tasksClickArea == null) {
        break missingId;
      }

      id = R.id.tasks_item_due_date;
      TextView tasksItemDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tasksItemDueDate == null) {
        break missingId;
      }

      id = R.id.tasks_item_name;
      TextView tasksItemName = ViewBindings.findChildViewById(rootView, id);
      if (tasksItemName == null) {
        break missingId;
      }

      id = R.id.tasks_new_messages;
      ImageView tasksNewMessages = ViewBindings.findChildViewById(rootView, id);
      if (tasksNewMessages == null) {
        break missingId;
      }

      id = R.id.tasks_rss_icon;
      ImageView tasksRssIcon = ViewBindings.findChildViewById(rootView, id);
      if (tasksRssIcon == null) {
        break missingId;
      }

      id = R.id.tasks_social_avatar;
      ImageView tasksSocialAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tasksSocialAvatar == null) {
        break missingId;
      }

      id = R.id.tasks_social_icon;
      ImageView tasksSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (tasksSocialIcon == null) {
        break missingId;
      }

      // All ten lookups have passed at this point, and the root must also be a ConstraintLayout
      // for this cast to succeed.
      return new ItemTasksBinding((ConstraintLayout) rootView, arrowImg, binding_header,
          icContainer, tasksClickArea, tasksItemDueDate, tasksItemName, tasksNewMessages,
          tasksRssIcon, tasksSocialAvatar, tasksSocialIcon);
    }
    // Example: if tasks_item_name is missing, the checks for arrow_img through tasks_item_due_date
    // pass, id holds tasks_item_name, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
