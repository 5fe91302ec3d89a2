/*
 * Binds the activity_messages layout, whose only required child is an included toolbar, wrapped as
 * a nested ToolbarBinding. The one-argument inflate takes no parent view. bind finds the include
 * and passes it to ToolbarBinding.bind for its own children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class MessagesBinding {
  private final ConstraintLayout rootView;

  public final ToolbarBinding toolbarLayout;

  private MessagesBinding(ConstraintLayout rootView, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbarLayout = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MessagesBinding inflate(LayoutInflater inflater) {
    // Null parent with false means nothing is attached, and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static MessagesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessagesBinding bind(View rootView) {
    // If the included toolbar is missing, break out and report its id.
    int id;
    missingId: {
      View toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
      if (toolbarLayout == null) {
        // id is set only here. Every path to the throw goes through this break, so id is always
        // assigned when it is read.
        id = R.id.toolbar_layout;
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbarLayout);

      return new MessagesBinding((ConstraintLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
