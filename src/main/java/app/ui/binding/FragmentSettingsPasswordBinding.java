/*
 * Exposes the password-settings form's views as fields: three text input containers, three edit
 * fields for the current, new and repeated password, a progress bar, an error text and a title.
 * inflate builds the tree from the layout and passes the root to bind. bind resolves all nine ids
 * in a fixed sequence and constructs the binding only if every one is found. The first absent id
 * ends the lookup and is reported in a NullPointerException, so a returned binding never holds a
 * null view field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding for {@code fragment_settings_password.xml}
 */
public final class FragmentSettingsPasswordBinding {
  private final ConstraintLayout rootView;

  /**
   * Containers and edit fields are stored separately; each edit field is found by its own id, not
   * reached through its container, so code that sets an error on a container and reads text from a
   * field uses two references.
   */
  public final TextInputLayout containerCurrentPassword;

  public final TextInputLayout containerNewPassword;

  public final TextInputLayout containerRepeatPassword;

  public final TextInputEditText etCurrentPassword;

  public final TextInputEditText etNewPassword;

  public final TextInputEditText etRepeatPassword;

  /**
   * A plain ProgressBar, unlike the Material indicator used on the add-feed screen, so its
   * visibility and progress use the platform ProgressBar API.
   */
  public final ProgressBar progressSettingsPassword;

  public final TextView tvPasswordError;

  public final TextView tvTitle;

  /**
   * Only stores references; all checking happens in bind, which is the sole caller.
   */
  private FragmentSettingsPasswordBinding(ConstraintLayout rootView,
      TextInputLayout containerCurrentPassword,
      TextInputLayout containerNewPassword,
      TextInputLayout containerRepeatPassword,
      TextInputEditText etCurrentPassword, TextInputEditText etNewPassword,
      TextInputEditText etRepeatPassword,
      ProgressBar progressSettingsPassword, TextView tvPasswordError,
      TextView tvTitle) {
    this.rootView = rootView;
    this.containerCurrentPassword = containerCurrentPassword;
    this.containerNewPassword = containerNewPassword;
    this.containerRepeatPassword = containerRepeatPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.progressSettingsPassword = progressSettingsPassword;
    this.tvPasswordError = tvPasswordError;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the inflater only borrows parent's
    // layout params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_settings_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsPasswordBinding bind(View rootView) {
    // A missing child view leaves the block and reports the last looked-up id.
    int id;
    missingId: {
      // Ids are checked in this order: three containers, three edit fields, progress bar, error
      // text, title. If both et_new_password and tvTitle are missing, id stops at et_new_password
      // and only that name reaches the message.
      id = R.id.container_et_current_password;
      TextInputLayout containerCurrentPassword = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerCurrentPassword == null) {
        break missingId;
      }

      id = R.id.container_et_new_password;
      TextInputLayout containerNewPassword = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerNewPassword == null) {
        break missingId;
      }

      id = R.id.container_et_repeat_password;
      TextInputLayout containerRepeatPassword = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerRepeatPassword == null) {
        break missingId;
      }

      id = R.id.et_current_password;
      // The edit fields' ids differ from their containers' ids only by the container_ prefix, so
      // renaming one in the layout means updating the matching lookup here.
      TextInputEditText etCurrentPassword = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      TextInputEditText etNewPassword = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_repeat_password;
      TextInputEditText etRepeatPassword = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etRepeatPassword == null) {
        break missingId;
      }

      id = R.id.progress_settings_password;
      ProgressBar progressSettingsPassword = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressSettingsPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list; three TextInputLayout
      // and three TextInputEditText arguments share types, so a swap would compile yet bind the
      // wrong view.
      return new FragmentSettingsPasswordBinding((ConstraintLayout) rootView,
          containerCurrentPassword, containerNewPassword, containerRepeatPassword, etCurrentPassword,
          etNewPassword, etRepeatPassword, progressSettingsPassword, tvPasswordError, tvTitle);
    }
    // Reached only after a break, when id still holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
