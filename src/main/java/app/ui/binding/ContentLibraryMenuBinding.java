/*
 * Binds the content library menu fragment layout. It exposes two LinearLayout menu entries, a
 * companies-count TextView and a loading ProgressBar under shorter ui-prefixed field names.
 * inflate builds the tree from fragment_content_library_menu, and bind resolves the four children
 * in order, returning an instance only when all are present. Field names differ from the ids they
 * came from, so the constructor's parameter names are the link between them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callebex.socialmedia.R;

import androidx.viewbinding.ViewBindings;

public final class ContentLibraryMenuBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout uiArticlesMenuButton;

  @NonNull
  public final TextView uiCompanyCount;

  @NonNull
  public final LinearLayout uiTemplateMenuButton;

  @NonNull
  public final ProgressBar uiProgressBar;

  /**
   * Parameters carry the id-based names and are stored under the ui-prefixed fields.
   * content_library_rss_articles becomes uiArticlesMenuButton, the companies count becomes
   * uiCompanyCount, content_library_templates becomes uiTemplateMenuButton and
   * progress_templates_loading becomes uiProgressBar.
   */
  private ContentLibraryMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLibraryRssArticles,
      @NonNull TextView contentLibraryTemplateCompaniesCount,
      @NonNull LinearLayout contentLibraryTemplates,
      @NonNull ProgressBar progressTemplatesLoading) {
    this.rootView = rootView;
    this.uiArticlesMenuButton = contentLibraryRssArticles;
    this.uiCompanyCount = contentLibraryTemplateCompaniesCount;
    this.uiTemplateMenuButton = contentLibraryTemplates;
    this.uiProgressBar = progressTemplatesLoading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLibraryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content_library_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLibraryMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There are four required lookups, and the first to return null decides the reported id. A
      // layout lacking only the progress bar, for example, throws with progress_templates_loading.
      id = R.id.content_library_rss_articles;
      LinearLayout contentLibraryRssArticles = ViewBindings.findChildViewById(rootView, id);
      if (contentLibraryRssArticles == null) {
        break missingId;
      }

      id = R.id.content_library_template_companies_count;
      TextView contentLibraryTemplateCompaniesCount = ViewBindings.findChildViewById(rootView, id);
      if (contentLibraryTemplateCompaniesCount == null) {
        break missingId;
      }

      id = R.id.content_library_templates;
      LinearLayout contentLibraryTemplates = ViewBindings.findChildViewById(rootView, id);
      if (contentLibraryTemplates == null) {
        break missingId;
      }

      id = R.id.progress_templates_loading;
      ProgressBar progressTemplatesLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressTemplatesLoading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new ContentLibraryMenuBinding((LinearLayout) rootView, contentLibraryRssArticles,
          contentLibraryTemplateCompaniesCount, contentLibraryTemplates, progressTemplatesLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
