/*
 * Binds a toolbar view tree whose root is an AppBarLayout holding a FrameLayout, two ImageButtons,
 * a warning View and a title TextView. Only bind is provided, so the tree must already exist,
 * typically inflated as part of a larger layout. bind looks up the children in order, uses the
 * root itself as the toolbar, and returns a binding with every field non-null. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.callebex.socialmedia.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Has no inflate or getRoot. Callers reach the root through the public toolbar field, which refers
 * to the same object as rootView.
 */
public final class ToolbarBinding2 {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton toolbarAddBtn;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View toolbarMenuWarning;

  @NonNull
  public final TextView titleTextView;

  /**
   * Some constructor parameters are stored under different field names: toolbarMenuBtn goes into
   * backButton and toolbarTitle into titleTextView. The field names are what callers see.
   */
  private ToolbarBinding2(@NonNull AppBarLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageButton toolbarAddBtn, @NonNull AppBarLayout toolbar,
      @NonNull ImageButton toolbarMenuBtn, @NonNull View toolbarMenuWarning,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.toolbarAddBtn = toolbarAddBtn;
    this.toolbar = toolbar;
    this.backButton = toolbarMenuBtn;
    this.toolbarMenuWarning = toolbarMenuWarning;
    this.titleTextView = toolbarTitle;
  }

  /**
   * Accepts any view whose subtree holds the required ids, but rootView must itself be an
   * AppBarLayout.
   */
  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so each id here must belong to a descendant; an
      // id carried only by the root would not be found.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_add_btn;
      ImageButton toolbarAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddBtn == null) {
        break missingId;
      }

      // The root is taken as the toolbar directly rather than looked up, since the search would
      // not match the root itself. This cast runs after only two lookups, so a wrong root type
      // throws ClassCastException before the remaining ids are checked.
      AppBarLayout toolbar = (AppBarLayout) rootView;

      // The view under toolbar_menu_btn ends up in the backButton field.
      id = R.id.toolbar_menu_btn;
      ImageButton toolbarMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_menu_warning;
      View toolbarMenuWarning = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuWarning == null) {
        break missingId;
      }

      // The view under toolbar_title ends up in the titleTextView field.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // toolbar and the cast rootView are the same object, so the rootView and toolbar fields
      // always refer to one view.
      return new ToolbarBinding2((AppBarLayout) rootView, frameLayout, toolbarAddBtn, toolbar,
          toolbarMenuBtn, toolbarMenuWarning, toolbarTitle);
    }
    // The failing id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
