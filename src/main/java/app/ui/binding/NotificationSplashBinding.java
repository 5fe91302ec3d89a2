/*
 * Wraps fragment_notification_splash in a binding that holds only its root ConstraintLayout; no
 * child views are looked up, so bind cannot fail on a missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

public final class NotificationSplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NotificationSplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSplashBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard. It reports a null root as a
    // NullPointerException named rootView, since casting null would otherwise succeed and leave
    // the field null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NotificationSplashBinding((ConstraintLayout) rootView);
  }
}
