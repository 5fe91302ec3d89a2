/*
 * Binds item_template, a LinearLayout row with an image, a play icon image and two text views.
 * inflate needs a non-null parent and passes the root to bind, which resolves four ids in order
 * and throws on the first one missing. templateLayout is filled from the root itself rather than
 * by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTemplateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView templateImage;

  /**
   * Same object as the root from getRoot, because bind casts rootView into it.
   */
  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final ImageView templatesTemplatePlayIcon;

  @NonNull
  public final TextView templatesTemplatePreview;

  @NonNull
  public final TextView templatesTemplateTitle;

  private ItemTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView templateImage,
      @NonNull LinearLayout templateLayout, @NonNull ImageView templatesTemplatePlayIcon,
      @NonNull TextView templatesTemplatePreview, @NonNull TextView templatesTemplateTitle) {
    this.rootView = rootView;
    this.templateImage = templateImage;
    this.templateLayout = templateLayout;
    this.templatesTemplatePlayIcon = templatesTemplatePlayIcon;
    this.templatesTemplatePreview = templatesTemplatePreview;
    this.templatesTemplateTitle = templatesTemplateTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only sets layout params. The row is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.template_image;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      // The root is cast here, before the next lookup. A root that is not a LinearLayout therefore
      // throws ClassCastException even if later ids would also be missing.
      LinearLayout templateLayout = (LinearLayout) rootView;

      id = R.id.templates_template_play_icon;
      ImageView templatesTemplatePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (templatesTemplatePlayIcon == null) {
        break missingId;
      }

      id = R.id.templates_template_preview;
      TextView templatesTemplatePreview = ViewBindings.findChildViewById(rootView, id);
      if (templatesTemplatePreview == null) {
        break missingId;
      }

      id = R.id.templates_template_title;
      TextView templatesTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (templatesTemplateTitle == null) {
        break missingId;
      }

      // The rootView and templateLayout arguments are the same view, cast the same way.
      return new ItemTemplateBinding((LinearLayout) rootView, templateImage, templateLayout,
          templatesTemplatePlayIcon, templatesTemplatePreview, templatesTemplateTitle);
    }
    // Example: if templates_template_preview is missing, the message names it, since id was set to
    // that value just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
