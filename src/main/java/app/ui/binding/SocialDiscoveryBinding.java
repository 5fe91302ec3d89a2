/*
 * Binds the activity_social_discovery layout: a fragment container, a title text, and an included
 * toolbar wrapped in a ToolbarBinding2. Besides the inflate that may attach to a parent, a
 * one-argument inflate builds a tree with no parent. bind finds each view by id, binds the
 * included toolbar, and throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class SocialDiscoveryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the nested ToolbarBinding2 built from the included toolbar's root, not the toolbar view
   * itself.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  private SocialDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextView titleTextView,
      @NonNull ToolbarBinding2 toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is never attached, and the caller must place
    // getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_social_discovery, parent, false);
    // Reached only when a caller supplies attachToParent true. The one-argument overload never
    // gets here, so its null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar lookup comes last, so a missing fragment container or title is reported before
      // a missing toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding2.bind receives the included layout's root found just above. This code
      // checks only that the root is present.
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new SocialDiscoveryBinding((ConstraintLayout) rootView, fragmentContainer,
          titleTextView, binding_toolbar);
    }
    // The reported name is that of the id in use when the block was left. For example, a missing
    // titleTextView gives a name ending in :id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
