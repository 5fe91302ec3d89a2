/*
 * Binds the fragment_login layout: a login button, username and password fields, an error text, a
 * remember-me label with its checkbox image, a logo, a progress bar, a title and two further
 * texts, under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * resolves the eleven ids one after another and builds the binding only if all are present. The
 * first absent id ends the search and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;

public final class FragmentLoginBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final TextView rememberMeButton;

  @NonNull
  public final ImageView rememberMeCheckbox;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView facebookTitle;

  @NonNull
  public final TextView cantLoginText;

  @NonNull
  public final TextView registerText;

  /**
   * Each argument is stored in the same-named field, and every field is final, so the set of views
   * cannot change after bind returns.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginButton,
      @NonNull EditText passwordInput, @NonNull EditText usernameInput,
      @NonNull TextView loginError, @NonNull TextView rememberMeButton,
      @NonNull ImageView rememberMeCheckbox, @NonNull ImageView logoImage,
      @NonNull ProgressBar progressBar, @NonNull TextView facebookTitle,
      @NonNull TextView cantLoginText, @NonNull TextView registerText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
    this.loginError = loginError;
    this.rememberMeButton = rememberMeButton;
    this.rememberMeCheckbox = rememberMeCheckbox;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.facebookTitle = facebookTitle;
    this.cantLoginText = cantLoginText;
    this.registerText = registerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout params without
    // adding it; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The labeled block turns every null lookup into a jump to the throw, keeping id set to the
    // view that failed.
    missingId: {
      // Lookups run in the order written, so a layout missing both btn_login and edt_password
      // reports only btn_login.
      id = R.id.btn_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.login_error;
      TextView loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      // The remember-me control comes in two pieces: this TextView label and an ImageView found
      // next, each under its own id.
      id = R.id.login_remember_me_button;
      TextView rememberMeButton = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeButton == null) {
        break missingId;
      }

      id = R.id.login_remember_me_checkbox;
      ImageView rememberMeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeCheckbox == null) {
        break missingId;
      }

      // The declared type matters: findChildViewById casts unchecked, so a view under logoImg that
      // is not an ImageView throws ClassCastException here instead of reaching the missing-view
      // message.
      id = R.id.logoImg;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.progress_login;
      // Looked up as a ProgressBar; it is stored like the other views, and its visibility is left
      // to the caller.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id here is the generic name title, so any TextView carrying that id in this tree is
      // taken.
      id = R.id.title;
      TextView facebookTitle = ViewBindings.findChildViewById(rootView, id);
      if (facebookTitle == null) {
        break missingId;
      }

      id = R.id.tv_cant_login;
      TextView cantLoginText = ViewBindings.findChildViewById(rootView, id);
      if (cantLoginText == null) {
        break missingId;
      }

      id = R.id.tv_register_for_social_media;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // Eleven children were checked above; the root itself is only cast, so a root of another
      // type fails here.
      return new FragmentLoginBinding((ConstraintLayout) rootView, loginButton, passwordInput,
          usernameInput, loginError, rememberMeButton, rememberMeCheckbox, logoImage, progressBar,
          facebookTitle, cantLoginText, registerText);
    }
    // The resource name has the form package:id/entry, for example ending in ":id/tv_cant_login"
    // if that text were the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
