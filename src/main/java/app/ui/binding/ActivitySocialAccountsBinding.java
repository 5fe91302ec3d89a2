/*
 * Wraps the inflated social-accounts activity layout: inflate builds the view tree from the layout
 * resource and hands it to bind, which finds the included toolbar under the root and wraps it in
 * its own ToolbarBinding. The resulting object holds the root ConstraintLayout and that nested
 * binding, both fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout "activity_social_accounts.xml"
 */
public final class ActivitySocialAccountsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar, so callers reach its views through toolbarLayout
   * rather than by searching for ids again.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivitySocialAccountsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbarLayout = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialAccountsBinding bind(@NonNull final View rootView) {
    // If the toolbar id is not found, its resource name goes into the exception message, so the
    // failure names which view the layout lacked.
    final View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
    if (toolbar == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.toolbar_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

    return new ActivitySocialAccountsBinding((ConstraintLayout) rootView, binding_toolbar);
  }

  @NonNull
  public static ActivitySocialAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_social_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
