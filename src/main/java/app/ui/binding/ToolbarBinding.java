/*
 * Binds an app bar whose AppBarLayout root holds a Toolbar, navigation and action image buttons,
 * an action text, a title and a warning view. Unlike the other bindings it has no inflate method.
 * It is built only through bind on a view already inflated, such as the toolbar_layout child
 * passed in by ActivityContentLibraryBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton navigationButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any widget may carry the toolbar_warning id.
   */
  @NonNull
  public final View warning;

  /**
   * Parameter order differs from field order: toolbar comes second, right after rootView, so call
   * sites must follow this list and not the field list.
   */
  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageButton actionButton, @NonNull TextView actionTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton navigationButton,
      @NonNull TextView title, @NonNull View warning) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionTextView = actionTextView;
    this.appBarLayout = appBarLayout;
    this.navigationButton = navigationButton;
    this.toolbar = toolbar;
    this.title = title;
    this.warning = warning;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Six ids are checked in this order: toolbar, action button, action text, navigation button,
    // title, warning; the first one that comes back null is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_action_btn;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbar_action_text_view;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      // appBarLayout is the root cast, not a search result, because findChildViewById only looks
      // beneath rootView; the cast throws ClassCastException if the view passed in is not an
      // AppBarLayout.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.toolbar_navigation_btn;
      ImageButton navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_warning;
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new ToolbarBinding((AppBarLayout) rootView, toolbar, actionButton, actionTextView,
          appBarLayout, navigationButton, title, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
