/*
 * Gives typed access to the add-feed screen's views: a circular progress indicator, a text input
 * layout with its edit field, and an error text view. inflate always inflates against the given
 * parent, defers attaching to the flag, and then calls bind. bind checks the four ids in
 * declaration order and stops at the first missing one. There is no single-argument inflate, so
 * callers must always pass a parent (possibly null) and the flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding for {@code fragment_add_feed.xml}
 */
public final class FragmentAddFeedBinding {
  private final ConstraintLayout rootView;

  public final CircularProgressIndicator loadingIndicator;

  public final TextInputLayout textInputLayout;

  public final TextView updateLinkError;

  public final TextInputEditText updateLinkField;

  private FragmentAddFeedBinding(ConstraintLayout rootView,
      CircularProgressIndicator loadingIndicator,
      TextInputLayout textInputLayout, TextView updateLinkError,
      TextInputEditText updateLinkField) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.textInputLayout = textInputLayout;
    this.updateLinkError = updateLinkError;
    this.updateLinkField = updateLinkField;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  public static FragmentAddFeedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddFeedBinding bind(View rootView) {
    // A missing child view leaves the block and reports the last looked-up id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both loading_indicator and update_link_field are
      // missing, only loading_indicator is named in the exception.
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.update_link_error;
      TextView updateLinkError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (updateLinkError == null) {
        break missingId;
      }

      // The edit field is searched for from the root rather than through textInputLayout, so the
      // lookup does not depend on it sitting inside that layout.
      id = R.id.update_link_field;
      TextInputEditText updateLinkField = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (updateLinkField == null) {
        break missingId;
      }

      // All four views are non-null here; the root cast to ConstraintLayout is the last thing that
      // can fail.
      return new FragmentAddFeedBinding((ConstraintLayout) rootView, loadingIndicator,
          textInputLayout, updateLinkError, updateLinkField);
    }
    // Reached only after a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
