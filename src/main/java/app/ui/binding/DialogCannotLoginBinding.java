/*
 * Holds typed references to the three text views of the dialog_cannot_login layout under its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up each view
 * in a fixed order and throws as soon as one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class DialogCannotLoginBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView forgotUserName;

  @NonNull
  public final TextView question;

  private DialogCannotLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgotPassword, @NonNull TextView forgotUserName,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.forgotUserName = forgotUserName;
    this.question = question;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCannotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_cannot_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCannotLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Breaking out of this block skips the return and lands on the error path with id still
    // holding the failed lookup. For example, if both forgot views are found but tv_question is
    // not, the message ends with the full resource name of tv_question.
    missingId: {
      id = R.id.login_forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login_forgot_user_name;
      TextView forgotUserName = ViewBindings.findChildViewById(rootView, id);
      if (forgotUserName == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogCannotLoginBinding((ConstraintLayout) rootView, forgotPassword,
          forgotUserName, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
