/*
 * Maps the auto_post_item_provider layout onto typed fields, including a nested header holder.
 * inflate creates the tree and delegates to bind. bind resolves eight direct views, then binds the
 * header_component subtree through ItemAutoPostHeaderBinding, and finally reuses the root itself
 * as rootLayout. Lookups run in the order written and stop at the first missing id, which is
 * reported by resource name in a NullPointerException, so callers get either a fully populated
 * holder or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class AutoPostItemProviderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout autoPostContent;

  @NonNull
  public final ImageView autoPostProviderLogo;

  @NonNull
  public final TextView autoPostProviderName;

  @NonNull
  public final LinearLayout autoPostScore;

  @NonNull
  public final ImageView autoPostScoreIcon;

  @NonNull
  public final TextView autoPostScoreText;

  @NonNull
  public final SwitchCompat autoPostSwitch;

  /**
   * Kept as a plain View: bind does no cast on auto_post_switch_btn, so a view of any type with
   * that id is accepted.
   */
  @NonNull
  public final View autoPostSwitchBtn;

  /**
   * Holder for the header_component subtree rather than a single view; the field name differs from
   * the id it comes from.
   */
  @NonNull
  public final ItemAutoPostHeaderBinding header;

  /**
   * Same object as rootView and getRoot(); bind assigns both from one cast, so this is not looked
   * up by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private AutoPostItemProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout autoPostContent, @NonNull ImageView autoPostProviderLogo,
      @NonNull TextView autoPostProviderName, @NonNull LinearLayout autoPostScore,
      @NonNull ImageView autoPostScoreIcon, @NonNull TextView autoPostScoreText,
      @NonNull SwitchCompat autoPostSwitch, @NonNull View autoPostSwitchBtn,
      @NonNull ItemAutoPostHeaderBinding header, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.autoPostContent = autoPostContent;
    this.autoPostProviderLogo = autoPostProviderLogo;
    this.autoPostProviderName = autoPostProviderName;
    this.autoPostScore = autoPostScore;
    this.autoPostScoreIcon = autoPostScoreIcon;
    this.autoPostScoreText = autoPostScoreText;
    this.autoPostSwitch = autoPostSwitch;
    this.autoPostSwitchBtn = autoPostSwitchBtn;
    this.header = header;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoPostItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields the layout root itself plus layout params derived
    // from parent; addView below attaches only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.auto_post_item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoPostItemProviderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Order matters for error reporting: when several ids are absent, only the first one in this
    // sequence appears in the exception message.
    missingId: {
      id = R.id.auto_post_content;
      LinearLayout autoPostContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoPostContent == null) {
        break missingId;
      }

      id = R.id.auto_post_provider_logo;
      ImageView autoPostProviderLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (autoPostProviderLogo == null) {
        break missingId;
      }

      id = R.id.auto_post_provider_name;
      TextView autoPostProviderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoPostProviderName == null) {
        break missingId;
      }

      id = R.id.auto_post_score;
      LinearLayout autoPostScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoPostScore == null) {
        break missingId;
      }

      id = R.id.auto_post_score_icon;
      ImageView autoPostScoreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (autoPostScoreIcon == null) {
        break missingId;
      }

      id = R.id.auto_post_score_text;
      TextView autoPostScoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoPostScoreText == null) {
        break missingId;
      }

      id = R.id.auto_post_switch;
      SwitchCompat autoPostSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (autoPostSwitch == null) {
        break missingId;
      }

      id = R.id.auto_post_switch_btn;
      View autoPostSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoPostSwitchBtn == null) {
        break missingId;
      }

      // header_component is bound through ItemAutoPostHeaderBinding, so the layout it points at must
      // also carry every view that binding requires.
      id = R.id.header_component;
      View headerComponent = ViewBindings.findChildViewById(rootView, id);
      if (headerComponent == null) {
        break missingId;
      }
      // Runs before rootLayout is set; a view missing inside the header surfaces from the nested
      // bind with the nested id, not through the missingId break below.
      ItemAutoPostHeaderBinding binding_headerComponent = ItemAutoPostHeaderBinding.bind(headerComponent);

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new AutoPostItemProviderBinding((ConstraintLayout) rootView, autoPostContent,
          autoPostProviderLogo, autoPostProviderName, autoPostScore, autoPostScoreIcon,
          autoPostScoreText, autoPostSwitch, autoPostSwitchBtn, binding_headerComponent, rootLayout);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
