/*
 * Binds the fragment_settings layout, a ConstraintLayout root holding five LinearLayouts and a
 * version TextView, to typed fields. inflate creates the view tree and delegates to bind. bind
 * finds each child by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first child not found. The fields are set once and never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsBinding2 {
  private final ConstraintLayout rootView;

  /**
   * Every child is found under a settings_-prefixed id, and its field name drops that prefix.
   */
  public final LinearLayout cleanAppVersion;

  public final LinearLayout googleSignInSample;

  public final LinearLayout killSession;

  public final LinearLayout logOut;

  public final LinearLayout userSettings;

  public final TextView version;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private SettingsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cleanAppVersion, @NonNull LinearLayout googleSignInSample,
      @NonNull LinearLayout killSession, @NonNull LinearLayout logOut,
      @NonNull LinearLayout userSettings, @NonNull TextView version) {
    this.rootView = rootView;
    this.cleanAppVersion = cleanAppVersion;
    this.googleSignInSample = googleSignInSample;
    this.killSession = killSession;
    this.logOut = logOut;
    this.userSettings = userSettings;
    this.version = version;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups follow this order. For example, if only settings_log_out were missing, the first
      // three lookups would succeed, the fourth would break, and settings_user_settings and
      // settings_version would never be searched.
      id = R.id.settings_clean_app_version;
      LinearLayout cleanAppVersion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cleanAppVersion == null) {
        break missingId;
      }

      id = R.id.settings_google_sign_in_sample;
      LinearLayout googleSignInSample = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (googleSignInSample == null) {
        break missingId;
      }

      id = R.id.settings_kill_session;
      LinearLayout killSession = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (killSession == null) {
        break missingId;
      }

      id = R.id.settings_log_out;
      LinearLayout logOut = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.settings_user_settings;
      LinearLayout userSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userSettings == null) {
        break missingId;
      }

      id = R.id.settings_version;
      TextView version = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups have succeeded, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      return new SettingsBinding2((ConstraintLayout) rootView, cleanAppVersion, googleSignInSample,
          killSession, logOut, userSettings, version);
    }
    // id holds the resource id of the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
