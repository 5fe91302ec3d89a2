/*
 * Holds typed references to the wizard activity's views: a fragment container and a toolbar.
 * inflate turns the layout resource into a view tree, adds it to a parent if asked, and passes the
 * root to bind. bind looks up each required child by id and builds the binding. The constructor is
 * private, so a binding comes only from these static methods. bind never returns a partial
 * binding: a missing view makes it throw a NullPointerException that names the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.callebex.socialmedia.R;

/**
 * ViewBinding for {@code activity_social_wizard.xml}
 */
public final class ActivitySocialWizardBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public final Toolbar toolbar;

  private ActivitySocialWizardBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer, Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and stays
   * detached.
   */
  public static ActivitySocialWizardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySocialWizardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below lets the parent still supply layout params while the
    // caller's flag decides attaching; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_social_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySocialWizardBinding bind(View rootView) {
    // A missing child view leaves the block and reports the last looked-up id.
    int id;
    missingId: {
      id = R.id.fragmentContainerView;
      // The field is fragmentContainer but the id is fragmentContainerView, so search the layout
      // by the id, not by the field name.
      FragmentContainerView fragmentContainer = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing a view of another type makes bind throw
      // ClassCastException after both lookups have succeeded.
      return new ActivitySocialWizardBinding((ConstraintLayout) rootView, fragmentContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
