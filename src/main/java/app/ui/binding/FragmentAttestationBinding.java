/*
 * Binds the fragment_attestation layout to typed fields. inflate creates the tree and passes its
 * root to bind, which looks up the text view, the next button and the progress bar by id in that
 * order and throws on the first one that is absent. The root must be a ConstraintLayout, because
 * bind casts it when building the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAttestationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attestationTextView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAttestationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attestationTextView, @NonNull AppCompatButton nextButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.attestationTextView = attestationTextView;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params based on parent without adding
    // it. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attestation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttestationBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.attestationTextView;
      TextView attestationTextView = ViewBindings.findChildViewById(rootView, id);
      if (attestationTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      // findChildViewById is generic, so a view with this id but a different class fails with
      // ClassCastException at this assignment. It is not treated as missing.
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentAttestationBinding((ConstraintLayout) rootView, attestationTextView,
          nextButton, progressBar);
    }
    // id holds the last id tried, which is the one not found, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
