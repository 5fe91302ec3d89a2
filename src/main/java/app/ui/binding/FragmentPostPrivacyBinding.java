/*
 * Wraps fragment_post_privacy, a FrameLayout root whose one bound child, screen_list_layout, is
 * wrapped as a nested ScreenListBinding. inflate builds the tree and bind does the lookup, so
 * callers reach the inner views through screenListLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPostPrivacyBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScreenListBinding screenListLayout;

  private FragmentPostPrivacyBinding(@NonNull FrameLayout rootView,
      @NonNull ScreenListBinding screenListLayout) {
    this.rootView = rootView;
    this.screenListLayout = screenListLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.screen_list_layout;
      View screenListLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenListLayout == null) {
        break missingId;
      }
      // The found view is passed on as the root of ScreenListBinding. Whatever that bind requires
      // of the view is checked there, after this lookup has succeeded.
      ScreenListBinding binding_screenListLayout = ScreenListBinding.bind(screenListLayout);

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new FragmentPostPrivacyBinding((FrameLayout) rootView, binding_screenListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
