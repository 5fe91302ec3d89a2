/*
 * Binds fragment_settings_phone: a text view named for changing the number, an error text, a
 * Material text field layout with its edit text, and a progress bar. Either inflate or a
 * caller-supplied root leads into bind. bind resolves the five children in field order and throws
 * with the resource name of the first one absent. getRoot returns the ConstraintLayout for the
 * fragment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsPhoneBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeNumberText;

  @NonNull
  public final TextView numberErrorText;

  @NonNull
  public final TextInputLayout numberInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the view found under R.id.settings_number. The constructor receives it as numberInput,
   * so the field, parameter and local names differ for the same view.
   */
  @NonNull
  public final TextInputEditText settingsNumber;

  /**
   * Arguments are positional and two of them are TextViews, so swapping changeNumberText and
   * numberErrorText in a call would compile yet bind each field to the wrong view.
   */
  private SettingsPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeNumberText, @NonNull TextView numberErrorText,
      @NonNull TextInputLayout numberInputLayout, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText numberInput) {
    this.rootView = rootView;
    this.changeNumberText = changeNumberText;
    this.numberErrorText = numberErrorText;
    this.numberInputLayout = numberInputLayout;
    this.progressBar = progressBar;
    this.settingsNumber = numberInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPhoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.change_number_text_view;
      TextView changeNumberText = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberText == null) {
        break missingId;
      }

      id = R.id.number_error;
      TextView numberErrorText = ViewBindings.findChildViewById(rootView, id);
      if (numberErrorText == null) {
        break missingId;
      }

      id = R.id.number_inputLayout;
      TextInputLayout numberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberInputLayout == null) {
        break missingId;
      }

      id = R.id.progress_phone_saving;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This is the last lookup; if only it is missing, id stays R.id.settings_number and the
      // message below reports it.
      id = R.id.settings_number;
      TextInputEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      // All five children are non-null here. The root itself is cast, so a layout whose root is
      // not a ConstraintLayout throws ClassCastException.
      return new SettingsPhoneBinding((ConstraintLayout) rootView, changeNumberText,
          numberErrorText, numberInputLayout, progressBar, numberInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
