/*
 * Binds the fragment_rss_feeds_onboarding layout to its ConstraintLayout root, a proceed button
 * and the list_screen include. The include is wrapped with ScreenListBinding.bind. inflate passes
 * the tree to bind, which builds the binding only when both ids are found. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class FragmentRssFeedsOnboardingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final ScreenListBinding listScreen;

  private FragmentRssFeedsOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button proceedButton, @NonNull ScreenListBinding listScreen) {
    this.rootView = rootView;
    this.proceedButton = proceedButton;
    this.listScreen = listScreen;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRssFeedsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent without being attached; the explicit addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_rss_feeds_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRssFeedsOnboardingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports content_board_proceed_btn.
      id = R.id.content_board_proceed_btn;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.list_screen;
      // The include is found as a plain View so that its absence is reported by id before the
      // nested binding is attempted.
      View listScreen = ViewBindings.findChildViewById(rootView, id);
      if (listScreen == null) {
        break missingId;
      }
      // The nested binding starts from the include's root, so its own lookups search only that
      // subtree.
      ScreenListBinding binding_listScreen = ScreenListBinding.bind(listScreen);

      return new FragmentRssFeedsOnboardingBinding((ConstraintLayout) rootView, proceedButton,
          binding_listScreen);
    }
    // The message names the missing view in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
