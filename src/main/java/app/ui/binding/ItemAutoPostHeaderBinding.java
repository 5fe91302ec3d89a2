/*
 * Binds the item_auto_post_header layout, a LinearLayout root holding a settings switch and its
 * accompanying TextView. inflate sends the new tree to bind, which looks up both views by id. bind
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class ItemAutoPostHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat postSettingsSwitch;

  @NonNull
  public final TextView postSettingsSwitchButton;

  private ItemAutoPostHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat postSettingsSwitch, @NonNull TextView postSettingsSwitchButton) {
    this.rootView = rootView;
    this.postSettingsSwitch = postSettingsSwitch;
    this.postSettingsSwitchButton = postSettingsSwitchButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching under this method's control while the parent still
    // provides layout params; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_auto_post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoPostHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.auto_post_settings_switch;
      // Declared as SwitchCompat; because findChildViewById casts unchecked, a plain switch or
      // other view under this id throws ClassCastException at this assignment.
      SwitchCompat postSettingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (postSettingsSwitch == null) {
        break missingId;
      }

      id = R.id.auto_post_settings_switch_btn;
      // Typed as TextView: the label beside the switch, which also takes the clicks.
      TextView postSettingsSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (postSettingsSwitchButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the item layout's root is not a LinearLayout.
      return new ItemAutoPostHeaderBinding((LinearLayout) rootView, postSettingsSwitch,
          postSettingsSwitchButton);
    }
    // getResourceName gives the full name, for example ending in ":id/auto_post_settings_switch"
    // when the switch is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
