/*
 * Binds the enter-mobile fragment layout: a Button, a Material TextInputLayout and a
 * TextInputEditText, a ProgressBar, and two TextViews for error and instructions text. inflate
 * builds the tree from fragment_enter_mobile, and bind finds all six children in a fixed order.
 * bind returns a populated instance or throws with the name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class EnterMobileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final TextInputLayout mobileInputLayout;

  /**
   * Named after its id et_enter_mobile rather than after the constructor's mobileInput parameter;
   * it holds the TextInputEditText, separate from the mobileInputLayout field.
   */
  @NonNull
  public final TextInputEditText etEnterMobile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView instructionsText;

  /**
   * The constructor is private and bind supplies every argument, so all six views are non-null for
   * the life of the instance.
   */
  private EnterMobileBinding(@NonNull ConstraintLayout rootView, @NonNull Button enterButton,
      @NonNull TextInputLayout mobileInputLayout, @NonNull TextInputEditText mobileInput,
      @NonNull ProgressBar progressBar, @NonNull TextView errorText,
      @NonNull TextView instructionsText) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.mobileInputLayout = mobileInputLayout;
    this.etEnterMobile = mobileInput;
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.instructionsText = instructionsText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is appended as the parent's last child via addView; with
    // false the caller must place getRoot() itself.
    View root = inflater.inflate(R.layout.fragment_enter_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups run in order: btn_enter_mobile, container_et_enter_mobile,
      // et_enter_mobile, progress_enter_mobile, tv_enter_mobile_error,
      // tv_enter_mobile_instructions. A missing progress bar, for instance, stops the chain there,
      // and the message names progress_enter_mobile.
      id = R.id.btn_enter_mobile;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.container_et_enter_mobile;
      TextInputLayout mobileInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileInputLayout == null) {
        break missingId;
      }

      id = R.id.et_enter_mobile;
      TextInputEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.progress_enter_mobile;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_enter_mobile_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_enter_mobile_instructions;
      TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      return new EnterMobileBinding((ConstraintLayout) rootView, enterButton, mobileInputLayout,
          mobileInput, progressBar, errorText, instructionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
