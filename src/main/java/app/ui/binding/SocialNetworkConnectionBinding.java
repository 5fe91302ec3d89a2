/*
 * Gives typed access to the views of the social network connection screen: a title, a RecyclerView
 * list and a next button. The root is a ConstraintLayout. inflate builds the tree from
 * R.layout.fragment_social_network_connection, adds it to a parent only when asked, and passes it
 * to bind. bind looks up the three views in order and returns a binding only if all are found;
 * otherwise it throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class SocialNetworkConnectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup casts to AppCompatButton, so the view under R.id.nextButton must be that type or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Called only from bind after all three lookups succeed, so no field is null.
   */
  private SocialNetworkConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton nextButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It is attached below when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_social_network_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialNetworkConnectionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.nextButton;
      // A null result breaks out at once, so a missing next button is reported even if the list
      // and title are also absent.
      AppCompatButton nextButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new SocialNetworkConnectionBinding((ConstraintLayout) rootView, nextButton,
          recyclerView, titleTextView);
    }
    // Reached only by a break. getResourceName gives package:type/entry, for example
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
