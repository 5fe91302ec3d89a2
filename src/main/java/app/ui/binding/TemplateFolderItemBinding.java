/*
 * Gives typed access to the views of one template folder item: an image, a title and a templates
 * count under a LinearLayout root. inflate builds the tree from R.layout.item_template_folder,
 * adds it to a parent only when asked, and passes it to bind. bind uses the root as the folder
 * container, then looks up the three child views in order. It returns a binding only if all are
 * found; otherwise it throws, naming the first missing id.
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

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class TemplateFolderItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, so listeners or styling set on it apply to the whole item.
   */
  @NonNull
  public final LinearLayout folderContainer;

  @NonNull
  public final ImageView folderImage;

  @NonNull
  public final TextView templatesCount;

  @NonNull
  public final TextView folderTitle;

  private TemplateFolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout folderContainer, @NonNull ImageView folderImage,
      @NonNull TextView templatesCount, @NonNull TextView folderTitle) {
    this.rootView = rootView;
    this.folderContainer = folderContainer;
    this.folderImage = folderImage;
    this.templatesCount = templatesCount;
    this.folderTitle = folderTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It is attached below when attachToParent is true,
    // and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_template_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFolderItemBinding bind(@NonNull View rootView) {
    // No value is needed before the first break, because every break follows an assignment of the
    // id being looked up.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      // The root cast comes first. A root that is not a LinearLayout throws ClassCastException
      // before any child id is checked.
      LinearLayout folderContainer = (LinearLayout) rootView;

      id = R.id.templates_folder_image;
      // Each null result breaks out at once, so only the first missing view of the three is
      // reported.
      ImageView folderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (folderImage == null) {
        break missingId;
      }

      id = R.id.templates_folder_templates_count;
      TextView templatesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (templatesCount == null) {
        break missingId;
      }

      id = R.id.templates_folder_title;
      TextView folderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (folderTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as folderContainer.
      return new TemplateFolderItemBinding((LinearLayout) rootView, folderContainer, folderImage,
          templatesCount, folderTitle);
    }
    // getResourceName gives package:type/entry, for example id/templates_folder_title when the
    // title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
