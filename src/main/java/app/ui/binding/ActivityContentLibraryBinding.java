/*
 * Wraps the activity_content_library layout in an object holding its root ConstraintLayout and a
 * nested ToolbarBinding for the included toolbar. The inflate overloads create the view tree and
 * hand it to bind. bind finds the toolbar container by id and passes it to ToolbarBinding.bind,
 * which resolves the toolbar's own children. Any missing view aborts with a NullPointerException
 * that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ActivityContentLibraryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityContentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and its layout params are not generated
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so bind sees the same
    // root either way; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_content_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar's children are looked up inside toolbar_layout, so a missing child fails
      // inside ToolbarBinding.bind and is reported with that child's id, not with toolbar_layout.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ActivityContentLibraryBinding((ConstraintLayout) rootView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
