/*
 * Binds the fragment_settings_email layout: an error text, a text-input layout, a text-input edit
 * text and a progress bar. inflate builds the tree, may attach it to a parent, and then calls
 * bind. bind finds the four views by id in a fixed order and throws naming the first one missing,
 * or else returns a binding holding all four.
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

public final class SettingsEmailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailError;

  /**
   * The input layout and the edit text are two separate lookups with separate ids,
   * email_inputLayout and settings_email. Neither reference is derived from the other.
   */
  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ProgressBar progressEmailSaving;

  @NonNull
  public final TextInputEditText settingsEmail;

  private SettingsEmailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emailError,
      @NonNull TextInputLayout emailInputLayout, @NonNull ProgressBar progressEmailSaving,
      @NonNull TextInputEditText settingsEmail) {
    this.rootView = rootView;
    this.emailError = emailError;
    this.emailInputLayout = emailInputLayout;
    this.progressEmailSaving = progressEmailSaving;
    // Each field is set once from bind's lookups and never reassigned.
    this.settingsEmail = settingsEmail;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_settings_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email_error;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      // The id uses mixed case, email_inputLayout, and must match the layout's id exactly, or this
      // lookup returns null and bind throws.
      id = R.id.email_inputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.progress_email_saving;
      ProgressBar progressEmailSaving = ViewBindings.findChildViewById(rootView, id);
      if (progressEmailSaving == null) {
        break missingId;
      }

      id = R.id.settings_email;
      TextInputEditText settingsEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmail == null) {
        break missingId;
      }

      // Cast to ConstraintLayout. If the root is another class, this throws ClassCastException
      // even though all four views were found.
      return new SettingsEmailBinding((ConstraintLayout) rootView, emailError, emailInputLayout,
          progressEmailSaving, settingsEmail);
    }
    // Example: if email_error and email_inputLayout are found but progress_email_saving is not,
    // the message names :id/progress_email_saving, and settings_email is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
