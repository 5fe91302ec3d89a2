/*
 * Binds the activity_my_business layout, exposing its included toolbar through the toolbar field
 * as a ToolbarBinding. inflate creates the tree and attaches it only on request. bind resolves the
 * include before building the outer binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class MyBusinessBinding {
  private final ConstraintLayout rootView;

  public final ToolbarBinding toolbar;

  private MyBusinessBinding(ConstraintLayout rootView, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MyBusinessBinding inflate(LayoutInflater inflater) {
    // With no parent, attachToParent must stay false, since true would call addView on null.
    return inflate(inflater, null, false);
  }

  public static MyBusinessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyBusinessBinding bind(View rootView) {
    // If the included toolbar is missing, break out and report its id.
    int id;
    missingId: {
      View toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
      if (toolbarLayout == null) {
        id = R.id.toolbar_layout;
        break missingId;
      }
      // Exceptions from the nested bind are not caught here. A failure inside the toolbar
      // propagates unchanged instead of reaching the id report below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbarLayout);

      return new MyBusinessBinding((ConstraintLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
