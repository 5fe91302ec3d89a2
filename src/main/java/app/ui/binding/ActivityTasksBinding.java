/*
 * Binds the tasks activity layout, whose only required child is an included toolbar layout. That
 * include is exposed as its own ToolbarBinding. inflate builds the view tree and delegates to
 * bind. bind finds the include by id and binds it, then either returns the full binding or throws
 * with the missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

/**
 * ViewBinding for {@code activity_tasks.xml}
 */
public final class ActivityTasksBinding {
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the include's root view, so its views are reached through this field
   * rather than directly from the activity root.
   */
  public final ToolbarBinding toolbarLayout;

  private ActivityTasksBinding(ConstraintLayout rootView,
      ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTasksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTasksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTasksBinding bind(View rootView) {
    // A missing child view leaves the block and reports the last looked-up id.
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Exceptions raised inside ToolbarBinding.bind are not caught here and go straight to the
      // caller, bypassing the missing-id message below.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ActivityTasksBinding((ConstraintLayout) rootView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
