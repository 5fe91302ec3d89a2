/*
 * Gives typed access to the views of the fragment_post_entry layout. inflate creates the view
 * tree, optionally adds it to a parent, and passes the root to bind. bind looks up thirty child
 * views by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that ID. The root is cast to ConstraintLayout and exposed both
 * through getRoot and through the public rootContainer field. Every field is final and assigned
 * once in the private constructor, so an instance either holds all thirty-one views or is never
 * created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callebex.socialmedia.R;
import com.callebex.socialmedia.refactor.ui.views.SocialListView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class PostEntryFragmentBinding {
  /**
   * The root passed to bind. It is private, so callers read it through getRoot, which returns the
   * same object as rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup assigns straight to ConstraintLayout, so the view at bottom_bar must be of that
   * class. A different class would throw ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as plain View, so any widget class at post_entry_bottom_panel is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View postEntryBottomPanel;

  @NonNull
  public final ImageView postEntryCameraButton;

  /**
   * A Material TextInputEditText. The found view is assigned to this type, so a plain EditText at
   * post_entry_content would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextInputEditText postEntryContent;

  @NonNull
  public final ImageView postEntryGalleryButton;

  /**
   * The counter fields come in pairs for four networks. Each pair is a TextView for the count and
   * an ImageView for its icon, found at matching _counter and _icon_counter IDs.
   */
  @NonNull
  public final TextView postEntryGoogleMyBusinessCounter;

  @NonNull
  public final ImageView postEntryGoogleMyBusinessIconCounter;

  @NonNull
  public final TextView postEntryInstagramCounter;

  @NonNull
  public final ImageView postEntryInstagramIconCounter;

  /**
   * The link preview views below this container are looked up from rootView like every other
   * field, not from the container. They only need to sit somewhere under the root.
   */
  @NonNull
  public final ConstraintLayout postEntryLinkPreviewContainer;

  @NonNull
  public final ImageView postEntryLinkPreviewImage;

  @NonNull
  public final CardView postEntryLinkPreviewImageContainer;

  /**
   * This is one of two ProgressBar fields; it is found at post_entry_link_preview_progress, while
   * progressLoading is a separate view at progress_loading.
   */
  @NonNull
  public final ProgressBar postEntryLinkPreviewProgress;

  @NonNull
  public final TextView postEntryLinkPreviewTitle;

  @NonNull
  public final TextView postEntryLinkPreviewUrl;

  @NonNull
  public final TextView postEntryLinkedInCounter;

  @NonNull
  public final ImageView postEntryLinkedInIconCounter;

  /**
   * A RecyclerView found at post_entry_list. Nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView postEntryList;

  /**
   * Not searched for: bind casts the root itself, so this is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView postEntryPrivacyButton;

  /**
   * This area and the TextView after it are found at post_entry_selected_accounts_removed_area and
   * post_entry_selected_accounts_removed_txt. The button that follows is a separate
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout postEntrySelectedAccountsRemovedArea;

  @NonNull
  public final TextView postEntrySelectedAccountsRemovedTxt;

  @NonNull
  public final ConstraintLayout postEntrySelectedSocialAccountsButton;

  /**
   * The lookup only checks that a view exists at post_entry_socials and assigns it to
   * SocialListView, so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final SocialListView postEntrySocials;

  @NonNull
  public final LinearLayout postEntrySocialsArea;

  @NonNull
  public final TextView postEntrySocialsCount;

  @NonNull
  public final TextView postEntryTwitterCounter;

  @NonNull
  public final ImageView postEntryTwitterIconCounter;

  /**
   * Found at progress_loading, the second-to-last of the thirty lookups in bind.
   */
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ImageView warningImg;

  /**
   * bind must pass arguments in exactly this order. Many neighbours share a type, such as the
   * TextView counters, so a swapped pair would still compile but attach views to the wrong fields.
   */
  private PostEntryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageView imageView,
      @NonNull View postEntryBottomPanel, @NonNull ImageView postEntryCameraButton,
      @NonNull TextInputEditText postEntryContent, @NonNull ImageView postEntryGalleryButton,
      @NonNull TextView postEntryGoogleMyBusinessCounter,
      @NonNull ImageView postEntryGoogleMyBusinessIconCounter,
      @NonNull TextView postEntryInstagramCounter,
      @NonNull ImageView postEntryInstagramIconCounter,
      @NonNull ConstraintLayout postEntryLinkPreviewContainer,
      @NonNull ImageView postEntryLinkPreviewImage,
      @NonNull CardView postEntryLinkPreviewImageContainer,
      @NonNull ProgressBar postEntryLinkPreviewProgress,
      @NonNull TextView postEntryLinkPreviewTitle, @NonNull TextView postEntryLinkPreviewUrl,
      @NonNull TextView postEntryLinkedInCounter,
      @NonNull ImageView postEntryLinkedInIconCounter, @NonNull RecyclerView postEntryList,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView postEntryPrivacyButton,
      @NonNull ConstraintLayout postEntrySelectedAccountsRemovedArea,
      @NonNull TextView postEntrySelectedAccountsRemovedTxt,
      @NonNull ConstraintLayout postEntrySelectedSocialAccountsButton,
      @NonNull SocialListView postEntrySocials, @NonNull LinearLayout postEntrySocialsArea,
      @NonNull TextView postEntrySocialsCount, @NonNull TextView postEntryTwitterCounter,
      @NonNull ImageView postEntryTwitterIconCounter, @NonNull ProgressBar progressLoading,
      @NonNull ImageView warningImg) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.imageView = imageView;
    this.postEntryBottomPanel = postEntryBottomPanel;
    this.postEntryCameraButton = postEntryCameraButton;
    this.postEntryContent = postEntryContent;
    this.postEntryGalleryButton = postEntryGalleryButton;
    this.postEntryGoogleMyBusinessCounter = postEntryGoogleMyBusinessCounter;
    this.postEntryGoogleMyBusinessIconCounter = postEntryGoogleMyBusinessIconCounter;
    this.postEntryInstagramCounter = postEntryInstagramCounter;
    this.postEntryInstagramIconCounter = postEntryInstagramIconCounter;
    this.postEntryLinkPreviewContainer = postEntryLinkPreviewContainer;
    this.postEntryLinkPreviewImage = postEntryLinkPreviewImage;
    this.postEntryLinkPreviewImageContainer = postEntryLinkPreviewImageContainer;
    this.postEntryLinkPreviewProgress = postEntryLinkPreviewProgress;
    this.postEntryLinkPreviewTitle = postEntryLinkPreviewTitle;
    this.postEntryLinkPreviewUrl = postEntryLinkPreviewUrl;
    this.postEntryLinkedInCounter = postEntryLinkedInCounter;
    this.postEntryLinkedInIconCounter = postEntryLinkedInIconCounter;
    this.postEntryList = postEntryList;
    this.rootContainer = rootContainer;
    this.postEntryPrivacyButton = postEntryPrivacyButton;
    this.postEntrySelectedAccountsRemovedArea = postEntrySelectedAccountsRemovedArea;
    this.postEntrySelectedAccountsRemovedTxt = postEntrySelectedAccountsRemovedTxt;
    this.postEntrySelectedSocialAccountsButton = postEntrySelectedSocialAccountsButton;
    this.postEntrySocials = postEntrySocials;
    this.postEntrySocialsArea = postEntrySocialsArea;
    this.postEntrySocialsCount = postEntrySocialsCount;
    this.postEntryTwitterCounter = postEntryTwitterCounter;
    this.postEntryTwitterIconCounter = postEntryTwitterIconCounter;
    this.progressLoading = progressLoading;
    this.warningImg = warningImg;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostEntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters without adding
    // the view. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_post_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostEntryFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Example: a layout lacking both post_entry_socials and warning_img fails at the 24th of
    // thirty lookups. Only post_entry_socials is reported, and the later lookups are never tried.
    missingId: {
      id = R.id.bottom_bar;
      // Each lookup searches the whole subtree under rootView, so these IDs may sit at any depth.
      // If an ID appears more than once, the first match found is the one stored.
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.post_entry_bottom_panel;
      View postEntryBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (postEntryBottomPanel == null) {
        break missingId;
      }

      id = R.id.post_entry_camera_button;
      ImageView postEntryCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (postEntryCameraButton == null) {
        break missingId;
      }

      id = R.id.post_entry_content;
      TextInputEditText postEntryContent = ViewBindings.findChildViewById(rootView, id);
      if (postEntryContent == null) {
        break missingId;
      }

      id = R.id.post_entry_gallery_button;
      ImageView postEntryGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (postEntryGalleryButton == null) {
        break missingId;
      }

      id = R.id.post_entry_google_my_business_counter;
      TextView postEntryGoogleMyBusinessCounter = ViewBindings.findChildViewById(rootView, id);
      if (postEntryGoogleMyBusinessCounter == null) {
        break missingId;
      }

      id = R.id.post_entry_google_my_business_icon_counter;
      ImageView postEntryGoogleMyBusinessIconCounter = ViewBindings.findChildViewById(rootView, id);
      if (postEntryGoogleMyBusinessIconCounter == null) {
        break missingId;
      }

      id = R.id.post_entry_instagram_counter;
      TextView postEntryInstagramCounter = ViewBindings.findChildViewById(rootView, id);
      if (postEntryInstagramCounter == null) {
        break missingId;
      }

      id = R.id.post_entry_instagram_icon_counter;
      ImageView postEntryInstagramIconCounter = ViewBindings.findChildViewById(rootView, id);
      if (postEntryInstagramIconCounter == null) {
        break missingId;
      }

      id = R.id.post_entry_link_preview_container;
      ConstraintLayout postEntryLinkPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (postEntryLinkPreviewContainer == null) {
        break missingId;
      }

      id = R.id.post_entry_link_preview_image;
      ImageView postEntryLinkPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (postEntryLinkPreviewImage == null) {
        break missingId;
      }

      id = R.id.post_entry_link_preview_image_container;
      CardView postEntryLinkPreviewImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (postEntryLinkPreviewImageContainer == null) {
        break missingId;
      }

      id = R.id.post_entry_link_preview_progress;
      ProgressBar postEntryLinkPreviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (postEntryLinkPreviewProgress == null) {
        break missingId;
      }

      id = R.id.post_entry_link_preview_title;
      TextView postEntryLinkPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (postEntryLinkPreviewTitle == null) {
        break missingId;
      }

      id = R.id.post_entry_link_preview_url;
      TextView postEntryLinkPreviewUrl = ViewBindings.findChildViewById(rootView, id);
      if (postEntryLinkPreviewUrl == null) {
        break missingId;
      }

      id = R.id.post_entry_linked_in_counter;
      TextView postEntryLinkedInCounter = ViewBindings.findChildViewById(rootView, id);
      if (postEntryLinkedInCounter == null) {
        break missingId;
      }

      id = R.id.post_entry_linked_in_icon_counter;
      ImageView postEntryLinkedInIconCounter = ViewBindings.findChildViewById(rootView, id);
      if (postEntryLinkedInIconCounter == null) {
        break missingId;
      }

      id = R.id.post_entry_list;
      RecyclerView postEntryList = ViewBindings.findChildViewById(rootView, id);
      if (postEntryList == null) {
        break missingId;
      }

      // This cast sits between the post_entry_list and post_entry_privacy_button lookups. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any of the remaining
      // eleven lookups run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.post_entry_privacy_button;
      ImageView postEntryPrivacyButton = ViewBindings.findChildViewById(rootView, id);
      if (postEntryPrivacyButton == null) {
        break missingId;
      }

      id = R.id.post_entry_selected_accounts_removed_area;
      ConstraintLayout postEntrySelectedAccountsRemovedArea = ViewBindings.findChildViewById(rootView, id);
      if (postEntrySelectedAccountsRemovedArea == null) {
        break missingId;
      }

      id = R.id.post_entry_selected_accounts_removed_txt;
      TextView postEntrySelectedAccountsRemovedTxt = ViewBindings.findChildViewById(rootView, id);
      if (postEntrySelectedAccountsRemovedTxt == null) {
        break missingId;
      }

      id = R.id.post_entry_selected_social_accounts_button;
      ConstraintLayout postEntrySelectedSocialAccountsButton = ViewBindings.findChildViewById(rootView, id);
      if (postEntrySelectedSocialAccountsButton == null) {
        break missingId;
      }

      id = R.id.post_entry_socials;
      SocialListView postEntrySocials = ViewBindings.findChildViewById(rootView, id);
      if (postEntrySocials == null) {
        break missingId;
      }

      id = R.id.post_entry_socials_area;
      LinearLayout postEntrySocialsArea = ViewBindings.findChildViewById(rootView, id);
      if (postEntrySocialsArea == null) {
        break missingId;
      }

      id = R.id.post_entry_socials_count;
      TextView postEntrySocialsCount = ViewBindings.findChildViewById(rootView, id);
      if (postEntrySocialsCount == null) {
        break missingId;
      }

      id = R.id.post_entry_twitter_counter;
      TextView postEntryTwitterCounter = ViewBindings.findChildViewById(rootView, id);
      if (postEntryTwitterCounter == null) {
        break missingId;
      }

      id = R.id.post_entry_twitter_icon_counter;
      ImageView postEntryTwitterIconCounter = ViewBindings.findChildViewById(rootView, id);
      if (postEntryTwitterIconCounter == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.warning_img;
      ImageView warningImg = ViewBindings.findChildViewById(rootView, id);
      if (warningImg == null) {
        break missingId;
      }

      // Every local passed here was checked non-null by the breaks above, which is what allows
      // each field to carry @NonNull.
      return new PostEntryFragmentBinding((ConstraintLayout) rootView, bottomBar, imageView,
          postEntryBottomPanel, postEntryCameraButton, postEntryContent, postEntryGalleryButton,
          postEntryGoogleMyBusinessCounter, postEntryGoogleMyBusinessIconCounter,
          postEntryInstagramCounter, postEntryInstagramIconCounter, postEntryLinkPreviewContainer,
          postEntryLinkPreviewImage, postEntryLinkPreviewImageContainer, postEntryLinkPreviewProgress,
          postEntryLinkPreviewTitle, postEntryLinkPreviewUrl, postEntryLinkedInCounter,
          postEntryLinkedInIconCounter, postEntryList, rootContainer, postEntryPrivacyButton,
          postEntrySelectedAccountsRemovedArea, postEntrySelectedAccountsRemovedTxt,
          postEntrySelectedSocialAccountsButton, postEntrySocials, postEntrySocialsArea, postEntrySocialsCount, postEntryTwitterCounter,
          postEntryTwitterIconCounter, progressLoading, warningImg);
    }
    // id still holds the failing ID. getResourceName turns it into a full name such as
    // <package>:id/post_entry_socials, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
