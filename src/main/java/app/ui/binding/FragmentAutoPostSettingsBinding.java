/*
 * Wraps the fragment_auto_post_settings layout, a FrameLayout root that holds one included list.
 * bind finds the screen_list view and binds it as a SwipeListBinding, so this binding succeeds
 * only when that nested lookup also finds its own children.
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

public final class FragmentAutoPostSettingsBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named listLayout, although it is filled from the screen_list id.
   */
  @NonNull
  public final SwipeListBinding listLayout;

  private FragmentAutoPostSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeListBinding screenList) {
    this.rootView = rootView;
    this.listLayout = screenList;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPostSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auto_post_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPostSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.screen_list;
      View screenList = ViewBindings.findChildViewById(rootView, id);
      if (screenList == null) {
        break missingId;
      }
      // Any exception that SwipeListBinding.bind throws for its own missing children propagates
      // from here unchanged. That message names the inner id, not screen_list.
      SwipeListBinding binding_screenList = SwipeListBinding.bind(screenList);

      return new FragmentAutoPostSettingsBinding((FrameLayout) rootView, binding_screenList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
