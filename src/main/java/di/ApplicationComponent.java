/*
 * Builds the app's Dagger and Hilt dependency graph. ApplicationComponent.builder() takes the
 * ApplicationContextModule and returns AppComponentImpl, which holds the application-wide bindings
 * as DoubleCheck-wrapped SwitchingProviders, each picked by an integer id. Hilt then asks for
 * child components in a chain: activity-retained, then activity, then fragment and view model,
 * plus a service component. Each child keeps references to its parents and reads their provider
 * fields rather than building its own copies. Scoped bindings are created lazily on the first
 * get(). Every API interface except the one in application case 39 comes from the single scoped
 * Retrofit.
 */
package di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import app.api.AttachmentService;
import app.api.AuthService;
import app.api.CommentService2;
import app.api.EnvService;
import app.api.GoogleLocationService;
import app.api.InboxService;
import app.api.PostService;
import app.api.PublisherService;
import app.api.RegistrationService;
import app.api.ReviewService;
import app.api.TagService;
import app.api.TaskService;
import app.api.TemplateService;
import app.api.VerificationService;
import app.datetime.HoursFormatter;
import app.di.ActivityEntryPoints;
import app.di.AppFieldInjector;
import app.di.FragmentEntryPoints;
import app.di.ReceiverEntryPoints;
import app.di.ScreenEntryPoints;
import app.di.ServiceEntryPoints;
import app.di.ViewEntryPoints;
import app.di2.AnalyticsManagerProvider;
import app.di2.AnalyticsReporterProvider;
import app.di2.AnalyticsTrackerProvider;
import app.di2.ApiKeyProvider;
import app.di2.AppStateManagerProvider;
import app.di2.ApplicationContextProvider;
import app.di2.AskForReviewsDataSourceProvider;
import app.di2.AskForReviewsServiceProvider;
import app.di2.AuthRepositoryProvider;
import app.di2.AuthServiceProvider;
import app.di2.AuthTokenStoreProvider;
import app.di2.CallbackManagerProvider;
import app.di2.ClientTokenProvider;
import app.di2.ConnectivityCheckerProvider;
import app.di2.CookieManagerProvider;
import app.di2.ErrorConverterProvider;
import app.di2.ErrorLoggerProvider;
import app.di2.ErrorManagerProvider;
import app.di2.ForgotPasswordDataSourceProvider;
import app.di2.ForgotPasswordServiceProvider;
import app.di2.ForgotPasswordUseCaseProvider;
import app.di2.GoogleDataSourceProvider;
import app.di2.GoogleMyBusinessDataSourceProvider;
import app.di2.GsonConverterFactoryProvider;
import app.di2.GsonProvider;
import app.di2.HttpCacheProvider;
import app.di2.LinksDataSourceProvider;
import app.di2.LinksPostsUseCaseProvider;
import app.di2.LinksServiceProvider;
import app.di2.LocalStorageProvider;
import app.di2.LoginManagerProvider;
import app.di2.MainServiceProvider;
import app.di2.MediaMetadataRetrieverProvider;
import app.di2.MessagesServiceProvider;
import app.di2.MessagesUseCaseProvider;
import app.di2.MyBusinessDataSourceProvider;
import app.di2.MyBusinessServiceProvider;
import app.di2.MyBusinessUseCaseProvider;
import app.di2.NetworkModule;
import app.di2.OkHttpClientProvider;
import app.di2.PlayerProvider;
import app.di2.PostsDataSourceProvider;
import app.di2.PostsServiceProvider;
import app.di2.PreferencesHelperProvider;
import app.di2.ReLoginAuthenticatorProvider;
import app.di2.RegisterServiceProvider;
import app.di2.RegisterUseCaseProvider;
import app.di2.RepositoryModule;
import app.di2.ResourceHelperProvider;
import app.di2.RetrofitProvider;
import app.di2.ReviewRepositoryProvider;
import app.di2.ReviewsDataSourceProvider;
import app.di2.ReviewsServiceProvider;
import app.di2.ReviewsUseCaseProvider;
import app.di2.RssDataSourceProvider;
import app.di2.RssServiceProvider;
import app.di2.RssUseCaseProvider;
import app.di2.SchedulerProvider;
import app.di2.ServerSessionStoreProvider;
import app.di2.ServerTokenStoreProvider;
import app.di2.ServiceModule;
import app.di2.SessionDataSourceProvider;
import app.di2.SessionServiceProvider;
import app.di2.SessionUseCaseProvider;
import app.di2.SettingsServiceProvider;
import app.di2.SettingsUseCaseProvider;
import app.di2.SocialAccountsDataSourceProvider;
import app.di2.SocialAccountsServiceProvider;
import app.di2.SocialAccountsUseCaseProvider;
import app.di2.TaskCommentsServiceProvider;
import app.di2.TasksDataSourceProvider;
import app.di2.TasksServiceProvider;
import app.di2.TasksUseCaseProvider;
import app.di2.TemplatesDataSourceProvider;
import app.di2.TemplatesServiceProvider;
import app.di2.TemplatesUseCaseProvider;
import app.di2.UserAgentProvider;
import app.di2.WarningIconManagerProvider;
import app.links.AttachmentHelper2;
import app.links.ErrorMapper;
import app.links.UrlExtractor;

import auth.AuthRepository;

import com.callebex.socialmedia.AndroidApp;
import com.callebex.socialmedia.data.LocalStorage;
import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsAPI;
import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsRepository;
import com.callebex.socialmedia.refactor.api.authentication.forgot.ForgotPasswordApi;
import com.callebex.socialmedia.refactor.api.authentication.forgot.ForgotPasswordService;
import com.callebex.socialmedia.refactor.api.google.GoogleConnectApi;
import com.callebex.socialmedia.refactor.api.google.GoogleConnectService;
import com.callebex.socialmedia.refactor.api.google.mybusiness.GoogleMyBusinessService;
import com.callebex.socialmedia.refactor.api.links.LinksApi;
import com.callebex.socialmedia.refactor.api.links.LinksService;
import com.callebex.socialmedia.refactor.api.main.MainApi;
import com.callebex.socialmedia.refactor.api.main.MainService;
import com.callebex.socialmedia.refactor.api.messages.MessagesApi;
import com.callebex.socialmedia.refactor.api.messages.MessagesService;
import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessApi;
import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessService;
import com.callebex.socialmedia.refactor.api.posts.PostsApi;
import com.callebex.socialmedia.refactor.api.posts.PostsService;
import com.callebex.socialmedia.refactor.api.register.RegisterRetrofitService;
import com.callebex.socialmedia.refactor.api.reviews.ReviewsApi;
import com.callebex.socialmedia.refactor.api.reviews.ReviewsService;
import com.callebex.socialmedia.refactor.api.rss.RssRepository;
import com.callebex.socialmedia.refactor.api.rss.RssService;
import com.callebex.socialmedia.refactor.api.session.SessionRepository;
import com.callebex.socialmedia.refactor.api.session.SessionService;
import com.callebex.socialmedia.refactor.api.settings.SettingsRetrofitService;
import com.callebex.socialmedia.refactor.api.settings.SettingsService;
import com.callebex.socialmedia.refactor.api.socialaccounts.SocialAccountsRepository;
import com.callebex.socialmedia.refactor.api.socialaccounts.SocialAccountsService2;
import com.callebex.socialmedia.refactor.api.tasks.TaskApi;
import com.callebex.socialmedia.refactor.api.tasks.TaskRepository;
import com.callebex.socialmedia.refactor.api.tasks.comments.CommentApi;
import com.callebex.socialmedia.refactor.api.tasks.comments.CommentService;
import com.callebex.socialmedia.refactor.api.templates.TemplateApi;
import com.callebex.socialmedia.refactor.api.templates.TemplateRepository2;
import com.callebex.socialmedia.refactor.manager.ErrorManager;
import com.callebex.socialmedia.refactor.manager.LoadingManager;
import com.callebex.socialmedia.refactor.manager.WarningIconManager;
import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager;
import com.callebex.socialmedia.refactor.manager.analytics.ScreenTimer;
import com.callebex.socialmedia.refactor.repository.AuthenticationRepositoryImpl;
import com.callebex.socialmedia.refactor.repository.BusinessListingRepository2;
import com.callebex.socialmedia.refactor.repository.MainMenuRepository;
import com.callebex.socialmedia.refactor.repository.PublisherRepository;
import com.callebex.socialmedia.refactor.repository.ReviewsRepository;
import com.callebex.socialmedia.refactor.repository.SessionRepositoryImpl;
import com.callebex.socialmedia.refactor.ui.BaseAnalyticsFragment;
import com.callebex.socialmedia.refactor.ui.BaseDialogInjector;
import com.callebex.socialmedia.refactor.ui.BaseFragmentFieldInjector;
import com.callebex.socialmedia.refactor.ui.BaseViewModelInjector;
import com.callebex.socialmedia.refactor.ui.askforreviews.AskForReviewsActivity;
import com.callebex.socialmedia.refactor.ui.askforreviews.AskForReviewsFragment;
import com.callebex.socialmedia.refactor.ui.askforreviews.AskForReviewsViewModel;
import com.callebex.socialmedia.refactor.ui.askforreviews.AskForReviewsViewModelFactory;
import com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate.ReviewsEditSmsTemplateFragment;
import com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate.ReviewsEditSmsTemplateViewModel;
import com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate.ReviewsEditSmsTemplateViewModelFactory;
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity;
import com.callebex.socialmedia.refactor.ui.authorization.forgot.ForgotViewModel;
import com.callebex.socialmedia.refactor.ui.authorization.forgot.ForgotViewModelFactory;
import com.callebex.socialmedia.refactor.ui.authorization.forgot.entermobile.EnterMobileFragment;
import com.callebex.socialmedia.refactor.ui.authorization.forgotusername.ForgotUsernameFragment;
import com.callebex.socialmedia.refactor.ui.authorization.forgotusername.ForgotUsernameViewModel;
import com.callebex.socialmedia.refactor.ui.authorization.forgotusername.ForgotUsernameViewModelFactory;
import com.callebex.socialmedia.refactor.ui.authorization.login.LoginFragment;
import com.callebex.socialmedia.refactor.ui.authorization.login.LoginViewModel;
import com.callebex.socialmedia.refactor.ui.authorization.login.LoginViewModelFactory;
import com.callebex.socialmedia.refactor.ui.authorization.resetpassword.ResetPasswordFragment;
import com.callebex.socialmedia.refactor.ui.authorization.resetpassword.ResetPasswordViewModel;
import com.callebex.socialmedia.refactor.ui.authorization.resetpassword.ResetPasswordViewModelFactory;
import com.callebex.socialmedia.refactor.ui.authorization.smsvalidation.SmsValidationFragment;
import com.callebex.socialmedia.refactor.ui.authorization.smsvalidation.SmsValidationViewModel;
import com.callebex.socialmedia.refactor.ui.authorization.smsvalidation.SmsValidationViewModelFactory;
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity;
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateViewModel;
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateViewModelFactory;
import com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryActivity;
import com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryFragment;
import com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryViewModel;
import com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryViewModelFactory;
import com.callebex.socialmedia.refactor.ui.contentlibrary.template.TemplateCompanyListFragment;
import com.callebex.socialmedia.refactor.ui.contentlibrary.template.TemplateListFragment;
import com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags.TemplateTagListFragment;
import com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags.TemplateTagViewModel;
import com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags.TemplateTagViewModelFactory;
import com.callebex.socialmedia.refactor.ui.error.ErrorFragment;
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel;
import com.callebex.socialmedia.refactor.ui.error.noaccounts.NoAccountsFragment;
import com.callebex.socialmedia.refactor.ui.main.MainActivity;
import com.callebex.socialmedia.refactor.ui.main.MainActivityAnalyticsInjector;
import com.callebex.socialmedia.refactor.ui.main.MainViewModel;
import com.callebex.socialmedia.refactor.ui.main.MainViewModelFactory;
import com.callebex.socialmedia.refactor.ui.messages.MessagesActivity;
import com.callebex.socialmedia.refactor.ui.messages.details.MessageDetailsFragment;
import com.callebex.socialmedia.refactor.ui.messages.details.MessageDetailsFragmentFieldInjector;
import com.callebex.socialmedia.refactor.ui.messages.details.MessageDetailsViewModel;
import com.callebex.socialmedia.refactor.ui.messages.details.MessageDetailsViewModelFactory;
import com.callebex.socialmedia.refactor.ui.messages.list.SocialMessagesFragment;
import com.callebex.socialmedia.refactor.ui.messages.list.SocialMessagesViewModel;
import com.callebex.socialmedia.refactor.ui.messages.list.SocialMessagesViewModelFactory;
import com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessActivity;
import com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessViewModel;
import com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessViewModelFactory;
import com.callebex.socialmedia.refactor.ui.mybusiness.fragments.MyBusinessAddFragment;
import com.callebex.socialmedia.refactor.ui.mybusiness.fragments.MyBusinessBoardFragment;
import com.callebex.socialmedia.refactor.ui.mybusiness.fragments.MyBusinessDetailsFragment;
import com.callebex.socialmedia.refactor.ui.myreviews.MyReviewsActivity;
import com.callebex.socialmedia.refactor.ui.myreviews.autopost.AutoPostSettingsFragment;
import com.callebex.socialmedia.refactor.ui.myreviews.autopost.AutoPostSettingsViewModel;
import com.callebex.socialmedia.refactor.ui.myreviews.autopost.AutoPostSettingsViewModelFactory;
import com.callebex.socialmedia.refactor.ui.myreviews.details.ReviewDetailsFragment;
import com.callebex.socialmedia.refactor.ui.myreviews.details.ReviewDetailsViewModel;
import com.callebex.socialmedia.refactor.ui.myreviews.details.ReviewDetailsViewModelFactory;
import com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryContainerFragment;
import com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryFieldInjector;
import com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryItemFragment;
import com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryStepFragment;
import com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryViewModel;
import com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryViewModelFactory;
import com.callebex.socialmedia.refactor.ui.myreviews.entry.dialog.ReviewEntryReviewerNameDialog;
import com.callebex.socialmedia.refactor.ui.myreviews.list.MyReviewsFragment;
import com.callebex.socialmedia.refactor.ui.myreviews.list.MyReviewsFragmentFieldInjector;
import com.callebex.socialmedia.refactor.ui.myreviews.list.MyReviewsViewModel;
import com.callebex.socialmedia.refactor.ui.myreviews.list.MyReviewsViewModelFactory;
import com.callebex.socialmedia.refactor.ui.myreviews.reply.ReviewReplyFragment;
import com.callebex.socialmedia.refactor.ui.myreviews.reply.ReviewReplyViewModel;
import com.callebex.socialmedia.refactor.ui.myreviews.reply.ReviewReplyViewModelFactory;
import com.callebex.socialmedia.refactor.ui.notification.NotificationActivity;
import com.callebex.socialmedia.refactor.ui.notification.NotificationLandingFragment;
import com.callebex.socialmedia.refactor.ui.notification.NotificationViewModel;
import com.callebex.socialmedia.refactor.ui.notification.NotificationViewModelFactory;
import com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails.SocialAccountDetailsFragment;
import com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails.SocialAccountDetailsViewModel;
import com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails.SocialAccountDetailsViewModelFactory;
import com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany.SelectCompanyFragment;
import com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany.SelectCompanyViewModel;
import com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany.SelectCompanyViewModelFactory;
import com.callebex.socialmedia.refactor.ui.publisher.PublisherActivity;
import com.callebex.socialmedia.refactor.ui.publisher.PublisherMenuFragment;
import com.callebex.socialmedia.refactor.ui.publisher.PublisherViewModel;
import com.callebex.socialmedia.refactor.ui.publisher.PublisherViewModel_Factory;
import com.callebex.socialmedia.refactor.ui.publisher.campaign.CampaignDetailFragment;
import com.callebex.socialmedia.refactor.ui.publisher.campaign.CampaignEnrollmentSelectionFragment;
import com.callebex.socialmedia.refactor.ui.publisher.campaign.CampaignSelectionFragmentListener;
import com.callebex.socialmedia.refactor.ui.publisher.campaign.CampaignViewModel;
import com.callebex.socialmedia.refactor.ui.publisher.campaign.CampaignViewModel_Factory;
import com.callebex.socialmedia.refactor.ui.publisher.campaign.CompanySelectionFragment;
import com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentContainerFragment;
import com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentItemFragment;
import com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentPlayerBinder;
import com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentViewModel;
import com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentViewModelFactory;
import com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsBinder;
import com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsFragment;
import com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsViewModel;
import com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsViewModelFactory;
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryFragment;
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryFragmentFieldInjector;
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel;
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModelFactory;
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog.EditVideoMenuDialog;
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog.PostEntryCancelDialog;
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog.VideoThumbnailSelectionDialog;
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.video.VideoAttachmentViewModel;
import com.callebex.socialmedia.refactor.ui.publisher.post.list.BasePostListFragment;
import com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListDraftFragment;
import com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListFragmentMembersInjector;
import com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListPendingFragment;
import com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListPostedFragment;
import com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListScheduledFragment;
import com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListViewModel;
import com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListViewModelFactory;
import com.callebex.socialmedia.refactor.ui.publisher.post.privacy.PostPrivacyFragment;
import com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts.SelectAccountsFragment;
import com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts.SelectAccountsViewModel;
import com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts.SelectAccountsViewModel_Factory;
import com.callebex.socialmedia.refactor.ui.publisher.post.validation.text.PostValidationFragment;
import com.callebex.socialmedia.refactor.ui.register.RegistrationActivity;
import com.callebex.socialmedia.refactor.ui.register.RegistrationFragment;
import com.callebex.socialmedia.refactor.ui.register.RegistrationViewModel;
import com.callebex.socialmedia.refactor.ui.register.RegistrationViewModel_Factory;
import com.callebex.socialmedia.refactor.ui.register.requested.RegistrationRequestedActivity;
import com.callebex.socialmedia.refactor.ui.register.requested.RegistrationRequestedViewModel;
import com.callebex.socialmedia.refactor.ui.register.requested.RegistrationRequestedViewModel_Factory;
import com.callebex.socialmedia.refactor.ui.register.sms.RegistrationSMSFragment;
import com.callebex.socialmedia.refactor.ui.register.verify.RegistrationVerifyFragment;
import com.callebex.socialmedia.refactor.ui.rss.add.AddFeedFragment;
import com.callebex.socialmedia.refactor.ui.rss.add.AddFeedViewModel;
import com.callebex.socialmedia.refactor.ui.rss.add.AddFeedViewModelFactory;
import com.callebex.socialmedia.refactor.ui.rss.contentboard.ContentBoardFragment;
import com.callebex.socialmedia.refactor.ui.rss.contentboard.ContentBoardMembersInjector;
import com.callebex.socialmedia.refactor.ui.rss.contentboard.ContentBoardViewModel;
import com.callebex.socialmedia.refactor.ui.rss.contentboard.ContentBoardViewModelFactory;
import com.callebex.socialmedia.refactor.ui.rss.managefeeds.ManageFeedsFragment;
import com.callebex.socialmedia.refactor.ui.rss.managefeeds.ManageFeedsViewModel;
import com.callebex.socialmedia.refactor.ui.rss.managefeeds.ManageFeedsViewModelFactory;
import com.callebex.socialmedia.refactor.ui.rss.onboarding.RssFeedsOnboardingFragment;
import com.callebex.socialmedia.refactor.ui.rss.onboarding.RssFeedsOnboardingViewModel;
import com.callebex.socialmedia.refactor.ui.rss.onboarding.RssFeedsOnboardingViewModelFactory;
import com.callebex.socialmedia.refactor.ui.settings.SettingsActivity;
import com.callebex.socialmedia.refactor.ui.settings.SettingsViewModel;
import com.callebex.socialmedia.refactor.ui.settings.SettingsViewModelFactory;
import com.callebex.socialmedia.refactor.ui.settings.email.SettingsEmailFragment;
import com.callebex.socialmedia.refactor.ui.settings.home.SettingsHomeFragment;
import com.callebex.socialmedia.refactor.ui.settings.password.SettingsPasswordFragment;
import com.callebex.socialmedia.refactor.ui.settings.phone.SettingsPhoneFragment;
import com.callebex.socialmedia.refactor.ui.settings.user.SettingsUserFragment;
import com.callebex.socialmedia.refactor.ui.socialaccounts.GoogleSignInViewModel;
import com.callebex.socialmedia.refactor.ui.socialaccounts.GoogleSignInViewModelFactory;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddAccountFragment;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddAccountViewModel;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddAccountViewModelProvider;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddAccountWebViewFragment;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddInstagramInstructionsFragment;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddOtherAccountFragment;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.FacebookViewModel;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.FacebookViewModelProvider;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.FragmentFieldInjector;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.fblist.FacebookSelectionFragment;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.googlelist.GoogleLocationSelectionFragment;
import com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher.AddPublisherFragment;
import com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher.AddPublisherViewModel;
import com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher.AddPublisherViewModelFactory;
import com.callebex.socialmedia.refactor.ui.socialaccounts.main.SocialAccountsFragment;
import com.callebex.socialmedia.refactor.ui.socialaccounts.main.SocialAccountsViewModel;
import com.callebex.socialmedia.refactor.ui.socialaccounts.main.SocialAccountsViewModelFactory;
import com.callebex.socialmedia.refactor.ui.socialaccounts.requests.PublisherRequestListFragment;
import com.callebex.socialmedia.refactor.ui.socialaccounts.requests.PublisherRequestViewModel;
import com.callebex.socialmedia.refactor.ui.socialaccounts.requests.PublisherRequestViewModelFactory;
import com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountActivity;
import com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountsSublistFragment;
import com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountsSublistViewModel;
import com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountsSublistViewModelFactory;
import com.callebex.socialmedia.refactor.ui.socialdiscovery.SocialDiscoveryActivity;
import com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist.SocialDiscoveryListAdapter;
import com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist.SocialDiscoveryListAdapterInjector;
import com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist.SocialDiscoveryListFragment;
import com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist.SocialDiscoveryViewModel;
import com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist.SocialDiscoveryViewModelFactory;
import com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardActivity;
import com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardViewModel;
import com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardViewModelFactory;
import com.callebex.socialmedia.refactor.ui.socialwizard.attestation.AttestationViewModel;
import com.callebex.socialmedia.refactor.ui.socialwizard.attestation.AttestationViewModelFactory;
import com.callebex.socialmedia.refactor.ui.socialwizard.attestation.SocialWizardAttestationFragment;
import com.callebex.socialmedia.refactor.ui.socialwizard.confirmation.SocialWizardConfirmationFragment;
import com.callebex.socialmedia.refactor.ui.socialwizard.socialconnection.SocialConnectionAdapter;
import com.callebex.socialmedia.refactor.ui.socialwizard.socialconnection.SocialNetworkConnectionFragment;
import com.callebex.socialmedia.refactor.ui.socialwizard.socialconnection.SocialNetworkConnectionFragmentMembersInjector;
import com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection.SocialNetworkSelectionFragment;
import com.callebex.socialmedia.refactor.ui.socialwizard.webpresence.SocialWizardWebPresenceFragment;
import com.callebex.socialmedia.refactor.ui.splash.RouterActivity;
import com.callebex.socialmedia.refactor.ui.splash.RouterViewModel;
import com.callebex.socialmedia.refactor.ui.splash.RouterViewModelFactory;
import com.callebex.socialmedia.refactor.ui.tasks.TasksActivity;
import com.callebex.socialmedia.refactor.ui.tasks.comments.TaskCommentFragment;
import com.callebex.socialmedia.refactor.ui.tasks.comments.TaskCommentViewModel;
import com.callebex.socialmedia.refactor.ui.tasks.comments.TaskCommentViewModelFactory;
import com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsFragment;
import com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsViewModel;
import com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsViewModelFactory;
import com.callebex.socialmedia.refactor.ui.tasks.list.TaskListFragment;
import com.callebex.socialmedia.refactor.ui.tasks.list.TaskListViewModel;
import com.callebex.socialmedia.refactor.ui.tasks.list.TaskListViewModelFactory;
import com.callebex.socialmedia.refactor.ui.tasks.preview.RemediationDetailsFragment;
import com.callebex.socialmedia.refactor.ui.tasks.preview.RemediationDetailsViewModel;
import com.callebex.socialmedia.refactor.ui.tasks.preview.RemediationDetailsViewModelFactory;
import com.callebex.socialmedia.refactor.ui.toolbar.ToolbarViewModel;
import com.callebex.socialmedia.server.data.AddCookiesInterceptor;
import com.callebex.socialmedia.server.data.MobileVersionInterceptor;
import com.callebex.socialmedia.server.data.ReLoginAuthenticator;
import com.callebex.socialmedia.server.data.SaveCookiesInterceptor;
import com.callebex.socialmedia.server.fcm.service.FCMService;
import com.callebex.socialmedia.server.fcm.service.FcmServiceFieldInjector;
import com.callebex.socialmedia.utils.ImageFileManager;
import com.callebex.socialmedia.utils.ImageSizer;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;

import java.util.Map;
import java.util.Set;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import toolbar.ToolbarViewModelFactory;

import video.VideoAttachmentViewModelFactory;

/**
 * Wires the application graph and the component hierarchy for activities, fragments,
 * view models and services.
 */
public final class ApplicationComponent {
  /**
   * Starting point for creating the graph. The builder it returns holds a null module until
   * applicationContextModule(...) is called, so that call must come before build().
   */
  public static ApplicationComponent.Builder builder() {
    return new ApplicationComponent.Builder();
  }

  /**
   * Collects the one required module. Each build() call creates a separate AppComponentImpl with
   * its own scoped instances, so two builds give two independent graphs that share nothing.
   */
  public static final class Builder {
    /**
     * Null until the setter below runs; build() refuses to proceed while it is still null.
     */
    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    /**
     * Private, so instances come only from ApplicationComponent.builder().
     */
    private Builder() {
    }

    public ApplicationComponent.Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule module) {
      // checkNotNull throws NullPointerException for a null module at once, instead of leaving the
      // failure to build(). Calling the setter twice keeps the second module.
      this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Declared to return ReceiverEntryPoints, the supertype AppComponentImpl extends, so callers
     * see only the entry-point methods and never the private implementation type.
     */
    public ReceiverEntryPoints build() {
      // Throws IllegalStateException if applicationContextModule(...) was never called, which
      // stops a component from being built without an Application to resolve context() from.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      // The constructor runs initialize(), so every application provider field is assigned before
      // the component is handed out; no binding object is created at this point.
      return new AppComponentImpl(applicationContextModule);
    }
  }

  /**
   * Root component. It holds the ApplicationContextModule and one provider field for each of the
   * 60 application bindings, ids 0 to 59, all assigned in initialize(). The child builders and
   * components receive this instance and read its fields directly, which is how every level of the
   * hierarchy shares one set of singletons.
   */
  private static final class AppComponentImpl extends ReceiverEntryPoints {
    /**
     * Kept so context() and ActivityComponentImpl.getHiltInternalFactoryFactory can reach the
     * Application through ApplicationContextModule_ProvideApplicationFactory whenever they need
     * it.
     */
    private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    /**
     * Self-reference set by a field initializer. Java runs field initializers before the
     * constructor body, so it is already non-null when initialize() passes it to each
     * SwitchingProvider.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Id 22, built by SocialAccountsUseCaseProvider from the social accounts source (23) and the
     * links source (24). View model cases 0, 2, 5, 11, 25, 41, 42, 43, 44 and 46 all receive this
     * one cached instance for the life of the app component.
     */
    private javax.inject.Provider<PublisherService> socialAccountsStateProvider;

    /**
     * Id 25, the object CookieManagerProvider.provideCookieManager() returns, obtained once and
     * cached. Only view model case 0 (AddAccountViewModel) reads it.
     */
    private javax.inject.Provider<CookieManager> cookieManagerProvider;

    /**
     * Id 27, built by ErrorLoggerProvider from errorConverter() and four context-based values. Its
     * only consumer is the ErrorManager binding (26), so it is first created together with the
     * error manager.
     */
    private javax.inject.Provider<ErrorMapper> authHelperProvider;

    /**
     * Id 28, built by SessionUseCaseProvider over the session source (10). It is read by the
     * ErrorManager binding (26) and by view model cases 11, 23 and 39.
     */
    private javax.inject.Provider<EnvService> userStateProvider;

    /**
     * Id 26, built from ErrorMapper (27), AnalyticsManager (15), LocalStorage (1) and EnvService
     * (28). Every view model inject method and ErrorViewModel's constructor take this one
     * instance, and WarningIconManager (42) is built on top of it.
     */
    private javax.inject.Provider<ErrorManager> errorManagerProvider;

    /**
     * Id 29, an RSS data source over rssService(). It is shared by the app.api.RssService binding
     * (49) and by view model cases 1, 8, 17 and 36.
     */
    private javax.inject.Provider<RssRepository> rssApiProvider;

    /**
     * Id 31, a data source over askForReviewsApi(); its only reader is the
     * BusinessListingRepository2 binding (30).
     */
    private javax.inject.Provider<AskForReviewsRepository> askForReviewsApiProvider;

    /**
     * Id 30, which combines the posts source (14) and the ask-for-reviews source (31) through
     * ReviewRepositoryProvider. View model cases 3 and 34 share it.
     */
    private javax.inject.Provider<BusinessListingRepository2> askForReviewsRepositoryProvider;

    /**
     * Id 32, built by ReviewsUseCaseProvider over the reviews source (13) and the links source
     * (24). View model cases 6, 20 and 32 share it.
     */
    private javax.inject.Provider<ReviewService> autoPostStateProvider;

    /**
     * Id 33, built by LinksPostsUseCaseProvider over links (24) and posts (14). It goes to view
     * model cases 7, 23, 24, 26 and 43.
     */
    private javax.inject.Provider<PostService> campaignStateProvider;

    /**
     * Id 35, a template data source over templatesService(), read only by the TemplateService
     * binding (34).
     */
    private javax.inject.Provider<TemplateRepository2> templatesApiProvider;

    /**
     * Id 34, built by TemplatesUseCaseProvider over templates (35) and links (24). View model
     * cases 9, 23 and 50 use it.
     */
    private javax.inject.Provider<TemplateService> contentLibraryStateProvider;

    /**
     * Id 36, built by ForgotPasswordUseCaseProvider from bindings 4, 9 and 10, the same three
     * cached objects AuthenticationRepositoryImpl (3) receives. Used by view model cases 13, 15,
     * 30, 35 and 40.
     */
    private javax.inject.Provider<AttachmentService> forgotStateProvider;

    /**
     * Id 38, a data source over googleApi(), which NetworkModule builds from the shared Retrofit.
     * Only binding 37 reads it.
     */
    private javax.inject.Provider<GoogleConnectService> googleApiProvider;

    /**
     * Id 39, the one data source here that does not come from retrofitProvider. Its input is
     * NetworkModule.INSTANCE.provideGoogleLocationApi(), called with no arguments. Only binding 37
     * reads it.
     */
    private javax.inject.Provider<GoogleMyBusinessService> googleMyBusinessApiProvider;

    /**
     * Id 40, a data source over myBusinessService(), shared by bindings 37 and 45.
     */
    private javax.inject.Provider<MyBusinessService> myBusinessApiProvider;

    /**
     * Id 37, built by RepositoryModule.provideGoogleSignInRepository over 38, 39 and 40. Only view
     * model case 14 uses it.
     */
    private javax.inject.Provider<GoogleLocationService> socialAccountsViewStateProvider;

    /**
     * Id 41, built by RepositoryModule.provideMainMenuRepository over the same main, reviews and
     * posts sources (12, 13, 14) that MainMenuRepository (11) receives. It is still a separate
     * cached object from binding 11. Read by WarningIconManager (42) and view model case 16.
     */
    private javax.inject.Provider<VerificationService> errorStateProvider;

    /**
     * Id 42, built from the error manager (26) and binding 41. View model cases 16 and 39 share
     * it.
     */
    private javax.inject.Provider<WarningIconManager> warningIconManagerProvider;

    /**
     * Id 44, built by ServiceModule.provideMessageService over messagesService(). Read only by
     * binding 43.
     */
    private javax.inject.Provider<MessagesService> messagesApiProvider;

    /**
     * Id 43, built by MessagesUseCaseProvider over 44 and links (24). MessageDetailsViewModel
     * (case 18) and SocialMessagesViewModel (case 45) receive this same object.
     */
    private javax.inject.Provider<InboxService> messageDetailsStateProvider;

    /**
     * Id 45, built by MyBusinessUseCaseProvider over 40 and 24. Used only by view model case 19.
     */
    private javax.inject.Provider<TagService> myBusinessStateProvider;

    /**
     * Id 46, constructed directly from links (24) and posts (14). View model cases 22 and 37 read
     * it.
     */
    private javax.inject.Provider<PublisherRepository> publisherRepositoryProvider;

    /**
     * Id 47, one MediaMetadataRetriever for the whole app component. Every PostEntryViewModel
     * built in case 23 receives this same retriever.
     */
    private javax.inject.Provider<MediaMetadataRetriever> mediaMetadataRetrieverProvider;

    /**
     * Id 48, the result of ConnectivityCheckerProvider.provideConnectivityChecker() held as a
     * UrlExtractor. Only view model case 23 reads it.
     */
    private javax.inject.Provider<UrlExtractor> videoStateProvider;

    /**
     * Id 49, written with its full name because two RssService types are in use here. This one is
     * from app.api, while rssService() returns the imported refactor RssService. Built by
     * RssUseCaseProvider over 29 and read only by case 23.
     */
    private javax.inject.Provider<app.api.RssService> postEntryStateProvider;

    /**
     * Id 51, built with new from registerService() and errorConverter(). Read only by binding 50.
     */
    private javax.inject.Provider<RegisterRetrofitService> registerRetrofitServiceProvider;

    /**
     * Id 50, built by RegisterUseCaseProvider over 51. View model cases 27 and 28 share it. This
     * is app.api.RegistrationService, not the register-package type that registerService()
     * returns.
     */
    private javax.inject.Provider<RegistrationService> registerStateProvider;

    /**
     * Id 52, constructed directly from reviews (13) and links (24). View model cases 31 and 33
     * share it.
     */
    private javax.inject.Provider<ReviewsRepository> reviewsRepositoryProvider;

    /**
     * Id 54, built with new from settingsService() and errorConverter(). Read only by binding 53.
     */
    private javax.inject.Provider<SettingsRetrofitService> settingsRetrofitServiceProvider;

    /**
     * Id 53, typed as app.api.AuthService, not the auth.AuthService that sessionStore() returns.
     * Built by SettingsUseCaseProvider over 54 and used only by view model case 39.
     */
    private javax.inject.Provider<AuthService> settingsStateProvider;

    /**
     * Id 56, built with new from commentApi(). Read only by binding 55.
     */
    private javax.inject.Provider<CommentService> commentServiceProvider;

    /**
     * Id 55, built by RepositoryModule.provideCommentRepository over 56. Only view model case 47
     * uses it.
     */
    private javax.inject.Provider<CommentService2> commentStateProvider;

    /**
     * Id 58, a task data source over tasksService(). Read only by binding 57.
     */
    private javax.inject.Provider<TaskRepository> tasksApiProvider;

    /**
     * Id 57, built by TasksUseCaseProvider over 58. View model cases 48 and 49 share it.
     */
    private javax.inject.Provider<TaskService> taskStateProvider;

    /**
     * Id 59, built with new from the session source (10). Its only consumer is
     * ServiceComponentImpl.injectFCMService.
     */
    private javax.inject.Provider<SessionRepositoryImpl> fcmRepositoryProvider;

    /**
     * Id 1, built from the application context. The three interceptors (6, 7, 8), the re-login
     * authenticator (0), ErrorManager (26), FCMService and every view model inject method all
     * receive this one instance.
     */
    private javax.inject.Provider<LocalStorage> localStorageProvider;

    /**
     * Id 2, from AppStateManagerProvider with no inputs. Read only by the re-login authenticator
     * (0).
     */
    private javax.inject.Provider<LoadingManager> accountManagerProvider;

    /**
     * Id 0, built from LocalStorage (1) and binding 2. The same instance goes into each
     * OkHttpClient that okHttpClient() builds, and into AndroidApp through AppFieldInjector.
     */
    private javax.inject.Provider<ReLoginAuthenticator> reLoginAuthenticatorProvider;

    /**
     * Id 6, built by ServerSessionStoreProvider from LocalStorage. It is the first argument to
     * OkHttpClientProvider.
     */
    private javax.inject.Provider<AddCookiesInterceptor> requestInterceptorProvider;

    /**
     * Id 7, built by ServerTokenStoreProvider from LocalStorage. It is the second argument to
     * OkHttpClientProvider.
     */
    private javax.inject.Provider<SaveCookiesInterceptor> responseInterceptorProvider;

    /**
     * Id 8, built by AuthTokenStoreProvider from LocalStorage. It is the third argument to
     * OkHttpClientProvider.
     */
    private javax.inject.Provider<MobileVersionInterceptor> headerInterceptorProvider;

    /**
     * Id 5, the single scoped Retrofit. Its first get() calls okHttpClient(), which pulls in
     * bindings 0, 1, 2, 6, 7 and 8 and a cache. Every private API helper method in this class
     * reads it.
     */
    private javax.inject.Provider<Retrofit> retrofitProvider;

    /**
     * Id 4, an auth.AuthRepository built from sessionStore(). Shared by bindings 3 and 36.
     */
    private javax.inject.Provider<AuthRepository> userSessionProvider;

    /**
     * Id 9, a data source over forgotApi(). Shared by bindings 3 and 36.
     */
    private javax.inject.Provider<ForgotPasswordService> forgotApiProvider;

    /**
     * Id 10, a data source over sessionService(). It feeds bindings 3, 28, 36 and 59, so all four
     * wrap one object.
     */
    private javax.inject.Provider<SessionRepository> sessionApiProvider;

    /**
     * Id 3, constructed with new from 4, 9 and 10. Only AndroidApp receives it, through
     * AppFieldInjector.injectRepository.
     */
    private javax.inject.Provider<AuthenticationRepositoryImpl> authRepositoryProvider;

    /**
     * Id 12, built by ServiceModule.provideMainMenuService over mainService(). Shared by 11 and
     * 41.
     */
    private javax.inject.Provider<MainService> mainApiProvider;

    /**
     * Id 13, the reviews data source over reviewsService(). It feeds bindings 11, 32, 41 and 52.
     */
    private javax.inject.Provider<ReviewsApi> reviewsApiProvider;

    /**
     * Id 14, the posts data source over postsService(). It feeds bindings 11, 30, 33, 41 and 46.
     */
    private javax.inject.Provider<PostsApi> postsApiProvider;

    /**
     * Id 11, built with new from 12, 13 and 14. Only AndroidApp receives it.
     */
    private javax.inject.Provider<MainMenuRepository> mainMenuRepositoryProvider;

    /**
     * Id 15, from AnalyticsManagerProvider with no inputs. It feeds bindings 16, 20 and 26,
     * FCMService, MainActivity and view model case 46, plus each fragment and dialog inject method
     * that calls setAnalyticsManager or injectAnalyticsManager.
     */
    private javax.inject.Provider<AnalyticsManager> analyticsManagerProvider;

    /**
     * Id 16, built by AnalyticsReporterProvider over 15. It is read only through
     * BaseFragmentFieldInjector.setTracker in the fragment inject methods.
     */
    private javax.inject.Provider<ScreenTimer> analyticsTrackerProvider;

    /**
     * Id 17, from SchedulerProvider.provideScheduler() with no inputs. It goes to view model case
     * 31 and to the ContentBoard, MyReviews, MessageDetails and PostDetails fragment injectors.
     */
    private javax.inject.Provider<HoursFormatter> busProvider;

    /**
     * Id 18, one CallbackManager for the app component. Each fragment that calls
     * FragmentFieldInjector.setCallbackManager gets this same instance.
     */
    private javax.inject.Provider<CallbackManager> callbackManagerProvider;

    /**
     * Id 19, from LoginManagerProvider. It is set right after binding 18 in each of the same
     * fragment inject methods.
     */
    private javax.inject.Provider<LoginManager> loginManagerProvider;

    /**
     * Id 20, built by AnalyticsTrackerProvider from the context and 15. Read by view model cases
     * 23 and 32 and by the PostEntry and ReviewEntryItem fragment injectors.
     */
    private javax.inject.Provider<AttachmentHelper2> uploadHelperProvider;

    /**
     * Id 21, from ResourceHelperProvider with no inputs.
     * PostListFragmentMembersInjector.injectHelper passes it to BasePostListFragment and the four
     * post-list fragments.
     */
    private javax.inject.Provider<ImageSizer> preferencesProvider;

    /**
     * Id 23, a data source over socialAccountsService(). Read only by binding 22.
     */
    private javax.inject.Provider<SocialAccountsRepository> socialAccountsApiProvider;

    /**
     * Id 24, the links data source over linksService(). It feeds more application bindings than
     * any other: 22, 32, 33, 34, 43, 45, 46 and 52.
     */
    private javax.inject.Provider<LinksService> linksApiProvider;

    /**
     * Stores the module before initialize() so that context() can resolve the Application whenever
     * a provider is first used. initialize() itself creates no binding, because every provider is
     * lazy.
     */
    private AppComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Runs before the component leaves the builder, so no caller can see an unassigned provider
      // field.
      initialize(applicationContextModuleParam);
    }

    /**
     * Unscoped: each call runs AskForReviewsServiceProvider against the cached Retrofit again.
     * Binding 31 calls it once and keeps its own wrapped result.
     */
    private AskForReviewsAPI askForReviewsApi() {
      return AskForReviewsServiceProvider.provideAskForReviewsService(retrofitProvider.get());
    }

    /**
     * Returns auth.AuthService, written out in full to keep it apart from the imported
     * app.api.AuthService. Its only caller is case 4.
     */
    private auth.AuthService sessionStore() {
      return AuthServiceProvider.provideAuthService(retrofitProvider.get());
    }

    /**
     * Not cached: every okHttpClient() call runs HttpCacheProvider.provideHttpCache with the
     * application context again.
     */
    private Cache cache() {
      return HttpCacheProvider.provideHttpCache(context());
    }

    /**
     * Runs TaskCommentsServiceProvider against the cached Retrofit. Its only caller is case 56.
     */
    private CommentApi commentApi() {
      return TaskCommentsServiceProvider.provideTaskCommentsService(retrofitProvider.get());
    }

    /**
     * Supplies the value of UserAgentProvider.provideUserAgent(context()) as the second argument
     * of ErrorLoggerProvider.provideErrorLogger in case 27.
     */
    private String connectionErrorMessage() {
      return UserAgentProvider.provideUserAgent(context());
    }

    /**
     * Looks up the Application held by the module and passes it through
     * ApplicationContextProvider. It is computed again on every call, not cached. Callers are
     * cache(), the four string helpers, exoPlayer(), appPreferences() and cases 1, 5 and 20.
     */
    private Context context() {
      return ApplicationContextProvider.provideApplicationContext(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Builds a Gson converter factory from GsonProvider.provideGson(). Its only caller is the
     * Retrofit binding (5).
     */
    private Converter.Factory converterFactory() {
      return GsonConverterFactoryProvider.provideGsonConverterFactory(GsonProvider.provideGson());
    }

    /**
     * A converter from ResponseBody to the server Error type, taken from the cached Retrofit.
     * Cases 27, 51 and 54 each call it separately.
     */
    private Converter<ResponseBody, com.callebex.socialmedia.server.response.Error> errorConverter() {
      return ErrorConverterProvider.provideErrorConverter(retrofitProvider.get());
    }

    /**
     * Unscoped and called from injectAttachmentItem, so each AttachmentItemFragment injection gets
     * a player from its own PlayerProvider call, built with the result of its own okHttpClient()
     * call.
     */
    private androidx.media3.exoplayer.ExoPlayer exoPlayer() {
      return PlayerProvider.providePlayer(context(), okHttpClient());
    }

    /**
     * A Retrofit-backed ForgotPasswordApi. Case 9 is its only caller, and that binding keeps the
     * wrapped data source.
     */
    private ForgotPasswordApi forgotApi() {
      return ForgotPasswordServiceProvider.provideForgotPasswordService(retrofitProvider.get());
    }

    /**
     * Supplies ApiKeyProvider.provideApiKey(context()) as the third argument of the error logger
     * in case 27. pleaseLoginMessage() calls the same provider method.
     */
    private String genericErrorMessage() {
      return ApiKeyProvider.provideApiKey(context());
    }

    /**
     * Goes through the NetworkModule.INSTANCE singleton instead of a static provider class. Feeds
     * binding 38.
     */
    private GoogleConnectApi googleApi() {
      return NetworkModule.INSTANCE.provideGoogleSignInApi(retrofitProvider.get());
    }

    /**
     * An ImageFileManager from PreferencesHelperProvider. It is unscoped, so each
     * PostEntryViewModel built in case 23 gets the result of its own call.
     */
    private ImageFileManager appPreferences() {
      return PreferencesHelperProvider.providePreferencesHelper(context());
    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck.provider, which keeps the first get() result and
     * uses double-checked locking, so each binding becomes one instance per component even under
     * concurrent first use. The order of assignments does not matter: SwitchingProvider.get()
     * reads sibling fields only when it is called, and nothing here calls get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
      // The first field assigned is id 1, not id 0. Ids are only switch labels, so the order of
      // fields here is free.
      this.localStorageProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LocalStorage>(appComponentImpl, 1));

      this.accountManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LoadingManager>(appComponentImpl, 2));

      this.reLoginAuthenticatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ReLoginAuthenticator>(appComponentImpl, 0));

      this.requestInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AddCookiesInterceptor>(appComponentImpl, 6));

      this.responseInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SaveCookiesInterceptor>(appComponentImpl, 7));

      this.headerInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MobileVersionInterceptor>(appComponentImpl, 8));

      // Trace of the first retrofitProvider.get(). DoubleCheck finds no instance, so case 5 runs
      // okHttpClient(). That gets 6, 7 and 8 (the first of them creates LocalStorage 1) and 0
      // (which creates 2), and builds a cache. It then passes the client, the Gson factory and the
      // context to RetrofitProvider. Later calls return the stored Retrofit.
      this.retrofitProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Retrofit>(appComponentImpl, 5));

      // The first get() of id 4 calls sessionStore(), which sets off the Retrofit chain above if
      // Retrofit does not exist yet.
      this.userSessionProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AuthRepository>(appComponentImpl, 4));

      this.forgotApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ForgotPasswordService>(appComponentImpl, 9));

      this.sessionApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SessionRepository>(appComponentImpl, 10));

      // Id 3 needs 4, 9 and 10. All three depend on retrofitProvider, so the first creation of the
      // auth repository also builds the HTTP stack.
      this.authRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AuthenticationRepositoryImpl>(appComponentImpl, 3));

      this.mainApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MainService>(appComponentImpl, 12));

      this.reviewsApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ReviewsApi>(appComponentImpl, 13));

      this.postsApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PostsApi>(appComponentImpl, 14));

      // Ids 11 and 41 take the same three inputs but are separate bindings. AndroidApp's
      // MainMenuRepository and the VerificationService used by view models are therefore different
      // objects over the same sources.
      this.mainMenuRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MainMenuRepository>(appComponentImpl, 11));

      this.analyticsManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AnalyticsManager>(appComponentImpl, 15));

      this.analyticsTrackerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ScreenTimer>(appComponentImpl, 16));

      this.busProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<HoursFormatter>(appComponentImpl, 17));

      this.callbackManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CallbackManager>(appComponentImpl, 18));

      this.loginManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LoginManager>(appComponentImpl, 19));

      this.uploadHelperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AttachmentHelper2>(appComponentImpl, 20));

      this.preferencesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ImageSizer>(appComponentImpl, 21));

      this.socialAccountsApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SocialAccountsRepository>(appComponentImpl, 23));

      this.linksApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LinksService>(appComponentImpl, 24));

      // Id 22 is assigned after its inputs 23 and 24, though here, as for every field, either
      // order works.
      this.socialAccountsStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PublisherService>(appComponentImpl, 22));

      this.cookieManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CookieManager>(appComponentImpl, 25));

      this.authHelperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ErrorMapper>(appComponentImpl, 27));

      this.userStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<EnvService>(appComponentImpl, 28));

      // The first get() of id 26 can cascade through 27 (and through errorConverter() into
      // Retrofit), 15, 1, and 28, which in turn needs 10.
      this.errorManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ErrorManager>(appComponentImpl, 26));

      this.rssApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RssRepository>(appComponentImpl, 29));

      this.askForReviewsApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AskForReviewsRepository>(appComponentImpl, 31));

      this.askForReviewsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<BusinessListingRepository2>(appComponentImpl, 30));

      this.autoPostStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ReviewService>(appComponentImpl, 32));

      this.campaignStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PostService>(appComponentImpl, 33));

      this.templatesApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TemplateRepository2>(appComponentImpl, 35));

      this.contentLibraryStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TemplateService>(appComponentImpl, 34));

      this.forgotStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AttachmentService>(appComponentImpl, 36));

      this.googleApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GoogleConnectService>(appComponentImpl, 38));

      this.googleMyBusinessApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GoogleMyBusinessService>(appComponentImpl, 39));

      this.myBusinessApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MyBusinessService>(appComponentImpl, 40));

      // Of id 37's inputs, 38 and 40 need Retrofit, while 39 does not.
      this.socialAccountsViewStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GoogleLocationService>(appComponentImpl, 37));

      this.errorStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<VerificationService>(appComponentImpl, 41));

      this.warningIconManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WarningIconManager>(appComponentImpl, 42));

      this.messagesApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MessagesService>(appComponentImpl, 44));

      this.messageDetailsStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<InboxService>(appComponentImpl, 43));

      this.myBusinessStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TagService>(appComponentImpl, 45));

      this.publisherRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PublisherRepository>(appComponentImpl, 46));

      this.mediaMetadataRetrieverProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MediaMetadataRetriever>(appComponentImpl, 47));

      this.videoStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<UrlExtractor>(appComponentImpl, 48));

      this.postEntryStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.api.RssService>(appComponentImpl, 49));

      this.registerRetrofitServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RegisterRetrofitService>(appComponentImpl, 51));

      this.registerStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RegistrationService>(appComponentImpl, 50));

      this.reviewsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ReviewsRepository>(appComponentImpl, 52));

      this.settingsRetrofitServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SettingsRetrofitService>(appComponentImpl, 54));

      this.settingsStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AuthService>(appComponentImpl, 53));

      this.commentServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CommentService>(appComponentImpl, 56));

      this.commentStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CommentService2>(appComponentImpl, 55));

      this.tasksApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TaskRepository>(appComponentImpl, 58));

      this.taskStateProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TaskService>(appComponentImpl, 57));

      // Last binding. Ids run from 0 to 59 with no gaps, matching the case labels in
      // SwitchingProvider.get().
      this.fcmRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SessionRepositoryImpl>(appComponentImpl, 59));
    }

    @Override
    public void inject(AndroidApp arg0) {
      injectAndroidApp(arg0);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder(appComponentImpl);
    }

    /**
     * Writes four fields through AppFieldInjector. The first three are the cached instances 0, 3
     * and 11. The HTTP client comes from a separate okHttpClient() call, not from the client
     * inside Retrofit, but the interceptors and authenticator passed to that call are the same
     * cached objects.
     */
    private AndroidApp injectAndroidApp(AndroidApp instance) {
      // Getting id 0 also creates LocalStorage (1) and binding 2 if they do not exist yet.
      AppFieldInjector.injectReLoginAuthenticator(instance, reLoginAuthenticatorProvider.get());
      // On a graph where nothing has been read yet, this is where Retrofit and the HTTP stack are
      // first built, through 3, then 4, then sessionStore(), then 5.
      AppFieldInjector.injectRepository(instance, authRepositoryProvider.get());
      // Reuses the Retrofit from the previous line and builds 12, 13 and 14 before 11.
      AppFieldInjector.injectMainMenuRepository(instance, mainMenuRepositoryProvider.get());
      // Calls okHttpClient() directly, which also runs cache() again.
      AppFieldInjector.injectHttpClient(instance, okHttpClient());
      return instance;
    }

    /**
     * A Retrofit-backed MainApi. Its only caller is case 12, which wraps it with
     * ServiceModule.provideMainMenuService.
     */
    private MainApi mainService() {
      return MainServiceProvider.provideMainService(retrofitProvider.get());
    }

    /**
     * Runs MessagesServiceProvider against the cached Retrofit. Its only caller is case 44.
     */
    private MessagesApi messagesService() {
      return MessagesServiceProvider.provideMessagesService(retrofitProvider.get());
    }

    /**
     * Its only caller is case 40. Case 39 beside it takes its input from NetworkModule instead.
     */
    private MyBusinessApi myBusinessService() {
      return MyBusinessServiceProvider.provideMyBusinessService(retrofitProvider.get());
    }

    /**
     * Unscoped. Each call passes the same cached interceptors 6, 7 and 8 and authenticator 0, plus
     * the result of a new cache() call, to OkHttpClientProvider. It has three callers: the
     * Retrofit binding (5), injectAndroidApp and exoPlayer().
     */
    private OkHttpClient okHttpClient() {
      return OkHttpClientProvider.provideOkHttpClient(requestInterceptorProvider.get(), responseInterceptorProvider.get(), headerInterceptorProvider.get(), reLoginAuthenticatorProvider.get(), cache());
    }

    /**
     * Makes the same ApiKeyProvider.provideApiKey(context()) call as genericErrorMessage(). Passed
     * as the fifth and last argument of the error logger in case 27.
     */
    private String pleaseLoginMessage() {
      return ApiKeyProvider.provideApiKey(context());
    }

    /**
     * Its only caller is case 14, which turns it into the posts data source many bindings share.
     */
    private PostsService postsService() {
      return PostsServiceProvider.providePostsService(retrofitProvider.get());
    }

    /**
     * Written out in full to keep it apart from the imported app.api.RegistrationService. Its only
     * caller is case 51, together with errorConverter().
     */
    private com.callebex.socialmedia.refactor.api.register.RegistrationService registerService() {
      return RegisterServiceProvider.provideRegisterService(retrofitProvider.get());
    }

    /**
     * Its only caller is case 58.
     */
    private TaskApi tasksService() {
      return TasksServiceProvider.provideTasksService(retrofitProvider.get());
    }

    /**
     * Its only caller is case 13, the reviews source that feeds four other bindings.
     */
    private ReviewsService reviewsService() {
      return ReviewsServiceProvider.provideReviewsService(retrofitProvider.get());
    }

    /**
     * Returns the imported refactor RssService, not app.api.RssService. Its only caller is case
     * 29.
     */
    private RssService rssService() {
      return RssServiceProvider.provideRssService(retrofitProvider.get());
    }

    /**
     * Its only caller is case 10, so the session interface is requested from Retrofit once per
     * component.
     */
    private SessionService sessionService() {
      return SessionServiceProvider.provideSessionService(retrofitProvider.get());
    }

    /**
     * Its only caller is case 54, together with errorConverter().
     */
    private SettingsService settingsService() {
      return SettingsServiceProvider.provideSettingsService(retrofitProvider.get());
    }

    /**
     * Its only caller is case 23.
     */
    private SocialAccountsService2 socialAccountsService() {
      return SocialAccountsServiceProvider.provideSocialAccountsService(retrofitProvider.get());
    }

    /**
     * Its only caller is case 24.
     */
    private LinksApi linksService() {
      return LinksServiceProvider.provideLinksService(retrofitProvider.get());
    }

    /**
     * Its only caller is case 35.
     */
    private TemplateApi templatesService() {
      return TemplatesServiceProvider.provideTemplatesService(retrofitProvider.get());
    }

    /**
     * Supplies ClientTokenProvider.provideClientToken(context()) as the fourth argument of the
     * error logger in case 27.
     */
    private String timeoutErrorMessage() {
      return ClientTokenProvider.provideClientToken(context());
    }

    // Builds the application-scoped binding selected by id.
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      /**
       * Back-reference used to read sibling provider fields and private helper methods when get()
       * runs, never at construction.
       */
      private final AppComponentImpl appComponentImpl;

      /**
       * Fixed at construction and chosen in initialize(). It must match a case label below, or
       * get() throws.
       */
      private final int id;

      /**
       * Package-private. initialize() creates all of these, and each one is wrapped in DoubleCheck
       * there.
       */
      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      /**
       * The (T) casts are unchecked and erased, so a field whose declared type disagrees with its
       * id fails with ClassCastException where the result is used, not here. DoubleCheck keeps the
       * first result, so each id normally reaches this method once.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // One switch serves every binding. Each case reaches its inputs through appComponentImpl,
        // so scoped inputs are shared rather than rebuilt.
        switch (id) {
          case 0: // com.callebex.socialmedia.server.data.ReLoginAuthenticator
          // Both inputs come through their DoubleCheck fields, so the authenticator shares the
          // LocalStorage the three interceptors use.
          return (T) ReLoginAuthenticatorProvider.provideReLoginAuthenticator(appComponentImpl.localStorageProvider.get(), appComponentImpl.accountManagerProvider.get());

          case 1: // com.callebex.socialmedia.data.LocalStorage
          // Reads the application context. Because the result is cached, the interceptors,
          // authenticator, ErrorManager, FCMService and view models all see one LocalStorage.
          return (T) LocalStorageProvider.provideLocalStorage(appComponentImpl.context());

          case 2: // com.callebex.socialmedia.refactor.manager.AccountManager
          // Takes no inputs. It is created only when the authenticator (0) is first built.
          return (T) AppStateManagerProvider.provideAppStateManager();

          case 3: // com.callebex.socialmedia.refactor.repository.AuthRepository
          // Uses constructor injection rather than a provider method. The same 4, 9 and 10
          // instances also go to case 36.
          return (T) new AuthenticationRepositoryImpl(appComponentImpl.userSessionProvider.get(), appComponentImpl.forgotApiProvider.get(), appComponentImpl.sessionApiProvider.get());

          case 4: // session.UserSession
          // sessionStore() has no other caller, so Retrofit's auth interface is requested once per
          // component.
          return (T) AuthRepositoryProvider.provideAuthRepository(appComponentImpl.sessionStore());

          case 5: // retrofit2.Retrofit
          // Arguments are client, converter factory, context. This okHttpClient() result is the
          // client every Retrofit-based API in this class uses.
          return (T) RetrofitProvider.provideRetrofit(appComponentImpl.okHttpClient(), appComponentImpl.converterFactory(), appComponentImpl.context());

          case 6: // com.callebex.socialmedia.server.data.RequestInterceptor
          // The three interceptor cases, 6, 7 and 8, differ only in which provider method receives
          // the shared LocalStorage.
          return (T) ServerSessionStoreProvider.provideServerSessionStore(appComponentImpl.localStorageProvider.get());

          case 7: // com.callebex.socialmedia.server.data.ResponseInterceptor
          return (T) ServerTokenStoreProvider.provideServerTokenStore(appComponentImpl.localStorageProvider.get());

          case 8: // com.callebex.socialmedia.server.data.HeaderInterceptor
          return (T) AuthTokenStoreProvider.provideAuthTokenStore(appComponentImpl.localStorageProvider.get());

          case 9: // com.callebex.socialmedia.refactor.api.authentication.forgot.ForgotApi
          // The only call to forgotApi().
          return (T) ForgotPasswordDataSourceProvider.provideForgotPasswordDataSource(appComponentImpl.forgotApi());

          case 10: // com.callebex.socialmedia.refactor.api.session.SessionApi
          // The only call to sessionService(). The source it produces is reused by four bindings.
          return (T) SessionDataSourceProvider.provideSessionDataSource(appComponentImpl.sessionService());

          case 11: // com.callebex.socialmedia.refactor.repository.MainMenuRepository
          // Built with new from three cached sources. Case 41 calls RepositoryModule with the same
          // inputs.
          return (T) new MainMenuRepository(appComponentImpl.mainApiProvider.get(), appComponentImpl.reviewsApiProvider.get(), appComponentImpl.postsApiProvider.get());

          case 12: // com.callebex.socialmedia.refactor.api.main.MainApi
          // The only call to mainService().
          return (T) ServiceModule.INSTANCE.provideMainMenuService(appComponentImpl.mainService());

          case 13: // com.callebex.socialmedia.refactor.api.reviews.ReviewsApi
          return (T) ReviewsDataSourceProvider.provideReviewsDataSource(appComponentImpl.reviewsService());

          case 14: // com.callebex.socialmedia.refactor.api.posts.PostsApi
          return (T) PostsDataSourceProvider.providePostsDataSource(appComponentImpl.postsService());

          case 15: // com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager
          // Takes no inputs, so creating it does not touch the network stack.
          return (T) AnalyticsManagerProvider.provideAnalyticsManager();

          case 16: // com.callebex.socialmedia.refactor.manager.analytics.AnalyticsTracker
          // Depends on 15, so the first tracker request creates the analytics manager if needed.
          return (T) AnalyticsReporterProvider.provideAnalyticsReporter(appComponentImpl.analyticsManagerProvider.get());

          case 17: // event.EventBus
          // Takes no inputs. The result is shared by one view model factory and four fragment
          // injectors.
          return (T) SchedulerProvider.provideScheduler();

          case 18: // com.facebook.CallbackManager
          // Takes no inputs; the result is cached for the component.
          return (T) CallbackManagerProvider.provideCallbackManager();

          case 19: // com.facebook.login.LoginManager
          return (T) LoginManagerProvider.provideLoginManager();

          case 20: // helper.UploadHelper
          // Takes the context and the analytics manager (15), so the analytics manager is created
          // first.
          return (T) AnalyticsTrackerProvider.provideAnalyticsTracker(appComponentImpl.context(), appComponentImpl.analyticsManagerProvider.get());

          case 21: // com.callebex.socialmedia.utils.PreferencesHelper
          return (T) ResourceHelperProvider.provideResourceHelper();

          case 22: // store.SocialAccountsStore
          // Needs 23 and 24, and each of those brings Retrofit into existence on first use.
          return (T) SocialAccountsUseCaseProvider.provideSocialAccountsUseCase(appComponentImpl.socialAccountsApiProvider.get(), appComponentImpl.linksApiProvider.get());

          case 23: // com.callebex.socialmedia.refactor.api.socialaccounts.SocialAccountsApi
          return (T) SocialAccountsDataSourceProvider.provideSocialAccountsDataSource(appComponentImpl.socialAccountsService());

          case 24: // com.callebex.socialmedia.refactor.api.links.LinksApi
          return (T) LinksDataSourceProvider.provideLinksDataSource(appComponentImpl.linksService());

          case 25: // android.webkit.CookieManager
          // Obtained from CookieManagerProvider with no inputs, then cached.
          return (T) CookieManagerProvider.provideCookieManager();

          case 26: // com.callebex.socialmedia.refactor.manager.ErrorManager
          // Argument order is ErrorMapper, AnalyticsManager, LocalStorage, EnvService. A first
          // call here can cascade through 27 (Retrofit via errorConverter()), 15, 1, and 28, which
          // needs 10.
          return (T) ErrorManagerProvider.provideErrorManager(appComponentImpl.authHelperProvider.get(), appComponentImpl.analyticsManagerProvider.get(), appComponentImpl.localStorageProvider.get(), appComponentImpl.userStateProvider.get());

          case 27: // helper.AuthHelper
          // The converter comes first, then four strings from connectionErrorMessage(),
          // genericErrorMessage(), timeoutErrorMessage() and pleaseLoginMessage(), in that order.
          // The second and fourth of those strings come from the same ApiKeyProvider method.
          return (T) ErrorLoggerProvider.provideErrorLogger(appComponentImpl.errorConverter(), appComponentImpl.connectionErrorMessage(), appComponentImpl.genericErrorMessage(), appComponentImpl.timeoutErrorMessage(), appComponentImpl.pleaseLoginMessage());

          case 28: // store.UserStore
          // Wraps the shared session source (10).
          return (T) SessionUseCaseProvider.provideSessionUseCase(appComponentImpl.sessionApiProvider.get());

          case 29: // com.callebex.socialmedia.refactor.api.rss.RssApi
          return (T) RssDataSourceProvider.provideRssDataSource(appComponentImpl.rssService());

          case 30: // com.callebex.socialmedia.refactor.repository.AskForReviewsRepository
          // The posts source comes first, then the ask-for-reviews source.
          return (T) ReviewRepositoryProvider.provideReviewRepository(appComponentImpl.postsApiProvider.get(), appComponentImpl.askForReviewsApiProvider.get());

          case 31: // com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsApi
          return (T) AskForReviewsDataSourceProvider.provideAskForReviewsDataSource(appComponentImpl.askForReviewsApi());

          case 32: // store.ReviewStore
          // Reviews (13) first, then links (24).
          return (T) ReviewsUseCaseProvider.provideReviewsUseCase(appComponentImpl.reviewsApiProvider.get(), appComponentImpl.linksApiProvider.get());

          case 33: // store.CampaignStore
          // Links come first, then posts, the reverse of the order case 46's constructor uses.
          return (T) LinksPostsUseCaseProvider.provideLinksPostsUseCase(appComponentImpl.linksApiProvider.get(), appComponentImpl.postsApiProvider.get());

          case 34: // store.TemplateStore
          return (T) TemplatesUseCaseProvider.provideTemplatesUseCase(appComponentImpl.templatesApiProvider.get(), appComponentImpl.linksApiProvider.get());

          case 35: // com.callebex.socialmedia.refactor.api.templates.TemplatesApi
          return (T) TemplatesDataSourceProvider.provideTemplatesDataSource(appComponentImpl.templatesService());

          case 36: // store.AuthStore
          // Receives the same 4, 9 and 10 objects as case 3, because they come through the cached
          // fields.
          return (T) ForgotPasswordUseCaseProvider.provideForgotPasswordUseCase(appComponentImpl.userSessionProvider.get(), appComponentImpl.forgotApiProvider.get(), appComponentImpl.sessionApiProvider.get());

          case 37: // store.GoogleBusinessStore
          // Three inputs in the order 38, 39, 40. Only 39 skips Retrofit.
          return (T) RepositoryModule.INSTANCE.provideGoogleSignInRepository(appComponentImpl.googleApiProvider.get(), appComponentImpl.googleMyBusinessApiProvider.get(), appComponentImpl.myBusinessApiProvider.get());

          case 38: // com.callebex.socialmedia.refactor.api.google.GoogleApi
          return (T) GoogleDataSourceProvider.provideGoogleDataSource(appComponentImpl.googleApi());

          case 39: // com.callebex.socialmedia.refactor.api.google.mybusiness.GoogleMyBusinessApi
          // Builds its input inline from NetworkModule.INSTANCE.provideGoogleLocationApi().
          // Because the result of this case is cached, that call happens once per component.
          return (T) GoogleMyBusinessDataSourceProvider.provideGoogleMyBusinessDataSource(NetworkModule.INSTANCE.provideGoogleLocationApi());

          case 40: // com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessApi
          return (T) MyBusinessDataSourceProvider.provideMyBusinessDataSource(appComponentImpl.myBusinessService());

          case 41: // store.MenuStore
          // Same inputs as case 11, but a separate cached object.
          return (T) RepositoryModule.INSTANCE.provideMainMenuRepository(appComponentImpl.mainApiProvider.get(), appComponentImpl.reviewsApiProvider.get(), appComponentImpl.postsApiProvider.get());

          case 42: // com.callebex.socialmedia.refactor.manager.WarningIconManager
          // The error manager comes first, then binding 41.
          return (T) WarningIconManagerProvider.provideWarningIconManager(appComponentImpl.errorManagerProvider.get(), appComponentImpl.errorStateProvider.get());

          case 43: // store.MessagesStore
          return (T) MessagesUseCaseProvider.provideMessagesUseCase(appComponentImpl.messagesApiProvider.get(), appComponentImpl.linksApiProvider.get());

          case 44: // com.callebex.socialmedia.refactor.api.messages.MessagesApi
          return (T) ServiceModule.INSTANCE.provideMessageService(appComponentImpl.messagesService());

          case 45: // store.MyBusinessStore
          return (T) MyBusinessUseCaseProvider.provideMyBusinessUseCase(appComponentImpl.myBusinessApiProvider.get(), appComponentImpl.linksApiProvider.get());

          case 46: // com.callebex.socialmedia.refactor.repository.PublisherRepository
          // Direct constructor taking links first, then posts.
          return (T) new PublisherRepository(appComponentImpl.linksApiProvider.get(), appComponentImpl.postsApiProvider.get());

          case 47: // android.media.MediaMetadataRetriever
          // Takes no inputs. One retriever serves the whole component.
          return (T) MediaMetadataRetrieverProvider.provideMediaMetadataRetriever();

          case 48: // helper.VideoHelper
          // Takes no inputs. Only view model case 23 reads the result.
          return (T) ConnectivityCheckerProvider.provideConnectivityChecker();

          case 49: // store.RssStore
          return (T) RssUseCaseProvider.provideRssUseCase(appComponentImpl.rssApiProvider.get());

          case 50: // store.RegistrationStore
          return (T) RegisterUseCaseProvider.provideRegisterUseCase(appComponentImpl.registerRetrofitServiceProvider.get());

          case 51: // com.callebex.socialmedia.refactor.api.register.RegisterRetrofitService
          // registerService() and errorConverter() are each called here. Because this case runs
          // once, that happens once per component.
          return (T) new RegisterRetrofitService(appComponentImpl.registerService(), appComponentImpl.errorConverter());

          case 52: // com.callebex.socialmedia.refactor.repository.ReviewsRepository
          return (T) new ReviewsRepository(appComponentImpl.reviewsApiProvider.get(), appComponentImpl.linksApiProvider.get());

          case 53: // store.SettingsStore
          return (T) SettingsUseCaseProvider.provideSettingsUseCase(appComponentImpl.settingsRetrofitServiceProvider.get());

          case 54: // com.callebex.socialmedia.refactor.api.settings.SettingsRetrofitService
          // Same shape as case 51: a direct constructor over an API interface and the shared error
          // converter.
          return (T) new SettingsRetrofitService(appComponentImpl.settingsService(), appComponentImpl.errorConverter());

          case 55: // store.TaskCommentStore
          return (T) RepositoryModule.INSTANCE.provideCommentRepository(appComponentImpl.commentServiceProvider.get());

          case 56: // com.callebex.socialmedia.refactor.api.tasks.comments.CommentService
          // The only call to commentApi().
          return (T) new CommentService(appComponentImpl.commentApi());

          case 57: // store.TaskStore
          return (T) TasksUseCaseProvider.provideTasksUseCase(appComponentImpl.tasksApiProvider.get());

          case 58: // com.callebex.socialmedia.refactor.api.tasks.TasksApi
          return (T) TasksDataSourceProvider.provideTasksDataSource(appComponentImpl.tasksService());

          case 59: // com.callebex.socialmedia.refactor.repository.FcmRepository
          // Shares the session source with cases 3, 28 and 36.
          return (T) new SessionRepositoryImpl(appComponentImpl.sessionApiProvider.get());

          // Reached only for an id outside 0 to 59. Adding a binding needs a new case and a
          // matching id in initialize().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs nothing besides the parent. build() can be called repeatedly, each time creating a new
   * retained component.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      // There is no required setter, so unlike the other builders, build() has no precondition
      // check.
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  /**
   * Requires the Service instance before build().
   */
  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    /**
     * Null until service(...) is called.
     */
    private Service service;

    private ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // Rejects null at once with NullPointerException.
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Throws IllegalStateException if service(...) was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponentImpl, service);
    }
  }

  /**
   * Service-level component. It holds the parent app component and injects FCMService from its
   * singletons.
   */
  private static final class ServiceComponentImpl extends ServiceEntryPoints {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Three field writes, all application singletons: the FCM repository (59), LocalStorage (1)
     * and AnalyticsManager (15). On a fresh graph the first write can trigger Retrofit creation
     * through 59 and then 10.
     */
    private FCMService injectFCMService(FCMService instance) {
      FcmServiceFieldInjector.injectRepository(instance, appComponentImpl.fcmRepositoryProvider.get());
      FcmServiceFieldInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      FcmServiceFieldInjector.injectAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      return instance;
    }

    @Override
    public void injectService(FCMService arg0) {
      injectFCMService(arg0);
    }
  }

  /**
   * One per retained activity scope. It holds a single cached ActivityRetainedLifecycle and
   * creates activity component builders that share this scope.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityEntryPoints {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Id 0 in this component's own SwitchingProvider. It is DoubleCheck-wrapped, so there is one
     * lifecycle object per retained component.
     */
    private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    /**
     * Calls initialize() so the lifecycle provider is assigned before Hilt can ask for it.
     */
    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The lifecycle object is built only on the first getActivityRetainedLifecycle() call.
      this.activityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same object on every call, since the provider is DoubleCheck-wrapped.
      return (dagger.hilt.android.ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built from here gets this retained component as its parent. The
      // ViewModelComponentBuilders those activities create are also parented here.
      return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * Same id-switch pattern as the application provider, but with only id 0.
     */
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
          int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Hilt's lifecycle factory; newInstance takes no arguments.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 fails here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires the Activity and carries both parent components into the new activity component.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // Rejects a null activity with NullPointerException at set time.
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException if activity(...) was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Requires the Fragment. The resulting component keeps references to all three parents.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // Rejects a null fragment with NullPointerException.
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException if fragment(...) was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Created on each getHiltInternalFactoryFactory() call. Its parents are the app and retained
   * components, not an activity component, so view models never see activity-level state here.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Null until savedStateHandle(...) is called.
     */
    private androidx.lifecycle.SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
      // Rejects a null handle with NullPointerException.
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Throws IllegalStateException if savedStateHandle(...) was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Holds 54 view model providers with ids 0 to 53. Unlike the application fields, these are
   * assigned without dagger.internal.DoubleCheck.provider. Every get() runs the matching case, which creates and
   * injects a new view model.
   */
  private static final class ViewModelComponentImpl extends ViewEntryPoints {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * Id 0, built by AddAccountViewModelProvider.get from the social accounts state (22) and the
     * CookieManager (25).
     */
    private javax.inject.Provider<AddAccountViewModel> addAccountViewModelProvider;

    /**
     * Id 1, built from the RSS source (29).
     */
    private javax.inject.Provider<AddFeedViewModel> addFeedViewModelProvider;

    /**
     * Id 2, built from the social accounts state (22).
     */
    private javax.inject.Provider<AddPublisherViewModel> addPublisherViewModelProvider;

    /**
     * Id 3, built from the BusinessListingRepository2 binding (30).
     */
    private javax.inject.Provider<AskForReviewsViewModel> askForReviewsViewModelProvider;

    /**
     * Id 4. Its factory takes no inputs; only the two base fields come from the graph.
     */
    private javax.inject.Provider<AttachmentViewModel> attachmentViewModelProvider;

    /**
     * Id 5, built from the social accounts state (22).
     */
    private javax.inject.Provider<AttestationViewModel> attestationViewModelProvider;

    /**
     * Id 6, built from the ReviewService binding (32).
     */
    private javax.inject.Provider<AutoPostSettingsViewModel> autoPostSettingsViewModelProvider;

    /**
     * Id 7, built by CampaignViewModel_Factory from the PostService binding (33).
     */
    private javax.inject.Provider<CampaignViewModel> campaignViewModelProvider;

    /**
     * Id 8, built from the RSS source (29).
     */
    private javax.inject.Provider<ContentBoardViewModel> contentBoardViewModelProvider;

    /**
     * Id 9, built from the TemplateService binding (34).
     */
    private javax.inject.Provider<ContentLibraryViewModel> contentLibraryViewModelProvider;

    /**
     * Id 10. Its case constructs the view model directly with the ErrorManager (26) and applies no
     * field injection afterwards.
     */
    private javax.inject.Provider<ErrorViewModel> errorViewModelProvider;

    /**
     * Id 11, built from EnvService (28) and the social accounts state (22).
     */
    private javax.inject.Provider<FacebookViewModel> facebookViewModelProvider;

    /**
     * Id 12. Its factory takes no inputs.
     */
    private javax.inject.Provider<ForgotUsernameViewModel> forgotUsernameViewModelProvider;

    /**
     * Id 13, built from the AttachmentService binding (36).
     */
    private javax.inject.Provider<ForgotViewModel> forgotViewModelProvider;

    /**
     * Id 14, built from the GoogleLocationService binding (37).
     */
    private javax.inject.Provider<GoogleSignInViewModel> googleSignInViewModelProvider;

    /**
     * Id 15, built from binding 36, shared with cases 13, 30, 35 and 40.
     */
    private javax.inject.Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Id 16, built from bindings 41 and 42.
     */
    private javax.inject.Provider<MainViewModel> mainViewModelProvider;

    /**
     * Id 17, built from the RSS source (29).
     */
    private javax.inject.Provider<ManageFeedsViewModel> manageFeedsViewModelProvider;

    /**
     * Id 18, built from the InboxService binding (43).
     */
    private javax.inject.Provider<MessageDetailsViewModel> messageDetailsViewModelProvider;

    /**
     * Id 19, built from the TagService binding (45).
     */
    private javax.inject.Provider<MyBusinessViewModel> myBusinessViewModelProvider;

    /**
     * Id 20, built from the ReviewService binding (32).
     */
    private javax.inject.Provider<MyReviewsViewModel> myReviewsViewModelProvider;

    /**
     * Id 21. Its factory takes no inputs.
     */
    private javax.inject.Provider<NotificationViewModel> notificationViewModelProvider;

    /**
     * Id 22, built from PublisherRepository (46).
     */
    private javax.inject.Provider<PostDetailsViewModel> postDetailsViewModelProvider;

    /**
     * Id 23. Its factory takes eight inputs, more than any other case.
     */
    private javax.inject.Provider<PostEntryViewModel> postEntryViewModelProvider;

    /**
     * Id 24, built from the PostService binding (33).
     */
    private javax.inject.Provider<PostListViewModel> postListViewModelProvider;

    /**
     * Id 25, built from the social accounts state (22).
     */
    private javax.inject.Provider<PublisherRequestViewModel> publisherRequestViewModelProvider;

    /**
     * Id 26, built by PublisherViewModel_Factory from binding 33.
     */
    private javax.inject.Provider<PublisherViewModel> publisherViewModelProvider;

    /**
     * Id 27, built from the RegistrationService binding (50).
     */
    private javax.inject.Provider<RegistrationRequestedViewModel> registrationRequestedViewModelProvider;

    /**
     * Id 28, built from binding 50, shared with case 27.
     */
    private javax.inject.Provider<RegistrationViewModel> registrationViewModelProvider;

    /**
     * Id 29. Its factory takes no inputs.
     */
    private javax.inject.Provider<RemediationDetailsViewModel> remediationDetailsViewModelProvider;

    /**
     * Id 30, built from binding 36.
     */
    private javax.inject.Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    /**
     * Id 31, built from ReviewsRepository (52) and binding 17.
     */
    private javax.inject.Provider<ReviewDetailsViewModel> reviewDetailsViewModelProvider;

    /**
     * Id 32, built from binding 32 of the application graph and the upload helper (20). The two
     * uses of 32 are separate numberings.
     */
    private javax.inject.Provider<ReviewEntryViewModel> reviewEntryViewModelProvider;

    /**
     * Id 33, built from ReviewsRepository (52).
     */
    private javax.inject.Provider<ReviewReplyViewModel> reviewReplyViewModelProvider;

    /**
     * Id 34, built from binding 30.
     */
    private javax.inject.Provider<ReviewsEditSmsTemplateViewModel> reviewsEditSmsTemplateViewModelProvider;

    /**
     * Id 35, built from binding 36.
     */
    private javax.inject.Provider<RouterViewModel> routerViewModelProvider;

    /**
     * Id 36, built from the RSS source (29).
     */
    private javax.inject.Provider<RssFeedsOnboardingViewModel> rssFeedsOnboardingViewModelProvider;

    /**
     * Id 37, built by SelectAccountsViewModel_Factory from PublisherRepository (46).
     */
    private javax.inject.Provider<SelectAccountsViewModel> selectAccountsViewModelProvider;

    /**
     * Id 38. Its factory takes no inputs.
     */
    private javax.inject.Provider<SelectCompanyViewModel> selectCompanyViewModelProvider;

    /**
     * Id 39, built from three inputs: EnvService (28), the settings state (53) and
     * WarningIconManager (42).
     */
    private javax.inject.Provider<SettingsViewModel> settingsViewModelProvider;

    /**
     * Id 40, built from binding 36.
     */
    private javax.inject.Provider<SmsValidationViewModel> smsValidationViewModelProvider;

    /**
     * Id 41, built from the social accounts state (22).
     */
    private javax.inject.Provider<SocialAccountDetailsViewModel> socialAccountDetailsViewModelProvider;

    /**
     * Id 42, built from the social accounts state (22).
     */
    private javax.inject.Provider<SocialAccountsSublistViewModel> socialAccountsSublistViewModelProvider;

    /**
     * Id 43, built from the social accounts state (22) and binding 33.
     */
    private javax.inject.Provider<SocialAccountsViewModel> socialAccountsViewModelProvider;

    /**
     * Id 44, built from the social accounts state (22).
     */
    private javax.inject.Provider<SocialDiscoveryViewModel> socialDiscoveryViewModelProvider;

    /**
     * Id 45, built from the InboxService binding (43), the same object case 18 receives.
     */
    private javax.inject.Provider<SocialMessagesViewModel> socialMessagesViewModelProvider;

    /**
     * Id 46, built from AnalyticsManager (15) and the social accounts state (22).
     */
    private javax.inject.Provider<SocialWizardViewModel> socialWizardViewModelProvider;

    /**
     * Id 47, built from the CommentService2 binding (55).
     */
    private javax.inject.Provider<TaskCommentViewModel> taskCommentViewModelProvider;

    /**
     * Id 48, built from the TaskService binding (57).
     */
    private javax.inject.Provider<TaskDetailsViewModel> taskDetailsViewModelProvider;

    /**
     * Id 49, built from binding 57, shared with case 48.
     */
    private javax.inject.Provider<TaskListViewModel> taskListViewModelProvider;

    /**
     * Id 50, built from the TemplateService binding (34).
     */
    private javax.inject.Provider<TemplateTagViewModel> templateTagViewModelProvider;

    /**
     * Id 51. Its factory takes no inputs.
     */
    private javax.inject.Provider<ToolbarViewModel> toolbarViewModelProvider;

    /**
     * Id 52. Its factory takes no inputs.
     */
    private javax.inject.Provider<UpdateViewModel> updateViewModelProvider;

    /**
     * Id 53. Its factory takes no inputs; this is the last id.
     */
    private javax.inject.Provider<VideoAttachmentViewModel> videoAttachmentViewModelProvider;

    /**
     * Assigns both parents and then wires the 54 providers. Building this component allocates
     * providers but no view models.
     */
    @SuppressWarnings("unchecked")
    private ViewModelComponentImpl(final AppComponentImpl appComponentImpl,
        final ActivityRetainedComponentImpl activityRetainedComponentImpl,
        final androidx.lifecycle.SavedStateHandle savedStateHandleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Maps each view model's fully qualified class name to its provider, and the raw casts widen
     * each typed provider to Provider<ViewModel>. A new ImmutableMap is built on each call.
     * ImmutableMap.Builder.build() throws IllegalArgumentException on a repeated key, so each name
     * must appear once. These names pair with the strings from
     * ActivityComponentImpl.getViewModelKeys.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      // builderWithExpectedSize(54) is only a capacity hint, so entries past 54 would still be
      // accepted.
      return ImmutableMap.<String, javax.inject.Provider<androidx.lifecycle.ViewModel>>builderWithExpectedSize(54)
          .put("com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddAccountViewModel", (javax.inject.Provider) addAccountViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.rss.add.AddFeedViewModel", (javax.inject.Provider) addFeedViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher.AddPublisherViewModel", (javax.inject.Provider) addPublisherViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.askforreviews.AskForReviewsViewModel", (javax.inject.Provider) askForReviewsViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentViewModel", (javax.inject.Provider) attachmentViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.socialwizard.attestation.AttestationViewModel", (javax.inject.Provider) attestationViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.myreviews.autopost.AutoPostSettingsViewModel", (javax.inject.Provider) autoPostSettingsViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.publisher.campaign.CampaignViewModel", (javax.inject.Provider) campaignViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.rss.contentboard.ContentBoardViewModel", (javax.inject.Provider) contentBoardViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryViewModel", (javax.inject.Provider) contentLibraryViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.error.ErrorViewModel", (javax.inject.Provider) errorViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.socialaccounts.add.FacebookViewModel", (javax.inject.Provider) facebookViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.authorization.forgotusername.ForgotUsernameViewModel", (javax.inject.Provider) forgotUsernameViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.authorization.forgot.ForgotViewModel", (javax.inject.Provider) forgotViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.socialaccounts.GoogleSignInViewModel", (javax.inject.Provider) googleSignInViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.authorization.login.LoginViewModel", (javax.inject.Provider) loginViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.main.MainViewModel", (javax.inject.Provider) mainViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.rss.managefeeds.ManageFeedsViewModel", (javax.inject.Provider) manageFeedsViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.messages.details.MessageDetailsViewModel", (javax.inject.Provider) messageDetailsViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessViewModel", (javax.inject.Provider) myBusinessViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.myreviews.list.MyReviewsViewModel", (javax.inject.Provider) myReviewsViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.notification.NotificationViewModel", (javax.inject.Provider) notificationViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsViewModel", (javax.inject.Provider) postDetailsViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel", (javax.inject.Provider) postEntryViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListViewModel", (javax.inject.Provider) postListViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.socialaccounts.requests.PublisherRequestViewModel", (javax.inject.Provider) publisherRequestViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.publisher.PublisherViewModel", (javax.inject.Provider) publisherViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.register.requested.RegistrationRequestedViewModel", (javax.inject.Provider) registrationRequestedViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.register.RegistrationViewModel", (javax.inject.Provider) registrationViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.tasks.preview.RemediationDetailsViewModel", (javax.inject.Provider) remediationDetailsViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.authorization.resetpassword.ResetPasswordViewModel", (javax.inject.Provider) resetPasswordViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.myreviews.details.ReviewDetailsViewModel", (javax.inject.Provider) reviewDetailsViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryViewModel", (javax.inject.Provider) reviewEntryViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.myreviews.reply.ReviewReplyViewModel", (javax.inject.Provider) reviewReplyViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate.ReviewsEditSmsTemplateViewModel", (javax.inject.Provider) reviewsEditSmsTemplateViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.splash.RouterViewModel", (javax.inject.Provider) routerViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.rss.onboarding.RssFeedsOnboardingViewModel", (javax.inject.Provider) rssFeedsOnboardingViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts.SelectAccountsViewModel", (javax.inject.Provider) selectAccountsViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany.SelectCompanyViewModel", (javax.inject.Provider) selectCompanyViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.settings.SettingsViewModel", (javax.inject.Provider) settingsViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.authorization.smsvalidation.SmsValidationViewModel", (javax.inject.Provider) smsValidationViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails.SocialAccountDetailsViewModel", (javax.inject.Provider) socialAccountDetailsViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountsSublistViewModel", (javax.inject.Provider) socialAccountsSublistViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.socialaccounts.main.SocialAccountsViewModel", (javax.inject.Provider) socialAccountsViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist.SocialDiscoveryViewModel", (javax.inject.Provider) socialDiscoveryViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.messages.list.SocialMessagesViewModel", (javax.inject.Provider) socialMessagesViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardViewModel", (javax.inject.Provider) socialWizardViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.tasks.comments.TaskCommentViewModel", (javax.inject.Provider) taskCommentViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsViewModel", (javax.inject.Provider) taskDetailsViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.tasks.list.TaskListViewModel", (javax.inject.Provider) taskListViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags.TemplateTagViewModel", (javax.inject.Provider) templateTagViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.toolbar.ToolbarViewModel", (javax.inject.Provider) toolbarViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.authorization.update.UpdateViewModel", (javax.inject.Provider) updateViewModelProvider)
          .put("com.callebex.socialmedia.refactor.ui.publisher.post.entry.video.VideoAttachmentViewModel", (javax.inject.Provider) videoAttachmentViewModelProvider)
          .build();
    }

    /**
     * Ids 0 to 53 follow the alphabetical order of the view model class names, the same order the
     * map uses. Inserting a new view model in that order shifts every later id, so each case label
     * in SwitchingProvider.get() must move with its field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final androidx.lifecycle.SavedStateHandle savedStateHandleParam) {
      this.addAccountViewModelProvider = new SwitchingProvider<AddAccountViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.addFeedViewModelProvider = new SwitchingProvider<AddFeedViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.addPublisherViewModelProvider = new SwitchingProvider<AddPublisherViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.askForReviewsViewModelProvider = new SwitchingProvider<AskForReviewsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.attachmentViewModelProvider = new SwitchingProvider<AttachmentViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.attestationViewModelProvider = new SwitchingProvider<AttestationViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.autoPostSettingsViewModelProvider = new SwitchingProvider<AutoPostSettingsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.campaignViewModelProvider = new SwitchingProvider<CampaignViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.contentBoardViewModelProvider = new SwitchingProvider<ContentBoardViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.contentLibraryViewModelProvider = new SwitchingProvider<ContentLibraryViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.errorViewModelProvider = new SwitchingProvider<ErrorViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.facebookViewModelProvider = new SwitchingProvider<FacebookViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.forgotUsernameViewModelProvider = new SwitchingProvider<ForgotUsernameViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.forgotViewModelProvider = new SwitchingProvider<ForgotViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.googleSignInViewModelProvider = new SwitchingProvider<GoogleSignInViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      this.manageFeedsViewModelProvider = new SwitchingProvider<ManageFeedsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.messageDetailsViewModelProvider = new SwitchingProvider<MessageDetailsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
      this.myBusinessViewModelProvider = new SwitchingProvider<MyBusinessViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
      this.myReviewsViewModelProvider = new SwitchingProvider<MyReviewsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
      this.notificationViewModelProvider = new SwitchingProvider<NotificationViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 21);
      this.postDetailsViewModelProvider = new SwitchingProvider<PostDetailsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 22);
      this.postEntryViewModelProvider = new SwitchingProvider<PostEntryViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 23);
      this.postListViewModelProvider = new SwitchingProvider<PostListViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 24);
      this.publisherRequestViewModelProvider = new SwitchingProvider<PublisherRequestViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 25);
      this.publisherViewModelProvider = new SwitchingProvider<PublisherViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 26);
      this.registrationRequestedViewModelProvider = new SwitchingProvider<RegistrationRequestedViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 27);
      this.registrationViewModelProvider = new SwitchingProvider<RegistrationViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 28);
      this.remediationDetailsViewModelProvider = new SwitchingProvider<RemediationDetailsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 29);
      this.resetPasswordViewModelProvider = new SwitchingProvider<ResetPasswordViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 30);
      this.reviewDetailsViewModelProvider = new SwitchingProvider<ReviewDetailsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 31);
      this.reviewEntryViewModelProvider = new SwitchingProvider<ReviewEntryViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 32);
      this.reviewReplyViewModelProvider = new SwitchingProvider<ReviewReplyViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 33);
      this.reviewsEditSmsTemplateViewModelProvider = new SwitchingProvider<ReviewsEditSmsTemplateViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 34);
      this.routerViewModelProvider = new SwitchingProvider<RouterViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 35);
      this.rssFeedsOnboardingViewModelProvider = new SwitchingProvider<RssFeedsOnboardingViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 36);
      this.selectAccountsViewModelProvider = new SwitchingProvider<SelectAccountsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 37);
      this.selectCompanyViewModelProvider = new SwitchingProvider<SelectCompanyViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 38);
      this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 39);
      this.smsValidationViewModelProvider = new SwitchingProvider<SmsValidationViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 40);
      this.socialAccountDetailsViewModelProvider = new SwitchingProvider<SocialAccountDetailsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 41);
      this.socialAccountsSublistViewModelProvider = new SwitchingProvider<SocialAccountsSublistViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 42);
      this.socialAccountsViewModelProvider = new SwitchingProvider<SocialAccountsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 43);
      this.socialDiscoveryViewModelProvider = new SwitchingProvider<SocialDiscoveryViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 44);
      this.socialMessagesViewModelProvider = new SwitchingProvider<SocialMessagesViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 45);
      this.socialWizardViewModelProvider = new SwitchingProvider<SocialWizardViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 46);
      this.taskCommentViewModelProvider = new SwitchingProvider<TaskCommentViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 47);
      this.taskDetailsViewModelProvider = new SwitchingProvider<TaskDetailsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 48);
      this.taskListViewModelProvider = new SwitchingProvider<TaskListViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 49);
      this.templateTagViewModelProvider = new SwitchingProvider<TemplateTagViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 50);
      this.toolbarViewModelProvider = new SwitchingProvider<ToolbarViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 51);
      this.updateViewModelProvider = new SwitchingProvider<UpdateViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 52);
      this.videoAttachmentViewModelProvider = new SwitchingProvider<VideoAttachmentViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 53);
    }

    /**
     * Called from case 24 after PostListViewModelFactory returns. Both base fields are written
     * after construction, so the view model's constructor cannot read them.
     */
    private PostListViewModel injectPostListViewModel(PostListViewModel instance) {
      // LocalStorage and ErrorManager are application singletons, so every view model injected
      // here shares one of each with the rest of the app.
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 25; it writes the same two base fields as the other view model inject
     * methods.
     */
    private PublisherRequestViewModel injectPublisherRequestViewModel(
        PublisherRequestViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 26, after PublisherViewModel_Factory has built the instance.
     */
    private PublisherViewModel injectPublisherViewModel(PublisherViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 27. That case and case 28 share the registration state but are injected
     * separately.
     */
    private RegistrationRequestedViewModel injectRegistrationRequestedViewModel(
        RegistrationRequestedViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 28.
     */
    private RegistrationViewModel injectRegistrationViewModel(RegistrationViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 29, whose factory takes no arguments, so these two fields are all this view
     * model gets from the graph.
     */
    private RemediationDetailsViewModel injectRemediationDetailsViewModel(
        RemediationDetailsViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 30.
     */
    private ResetPasswordViewModel injectResetPasswordViewModel(ResetPasswordViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 31, after ReviewDetailsViewModelFactory.provide has returned.
     */
    private ReviewDetailsViewModel injectReviewDetailsViewModel(ReviewDetailsViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 32.
     */
    private ReviewEntryViewModel injectReviewEntryViewModel(ReviewEntryViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 33.
     */
    private ReviewReplyViewModel injectReviewReplyViewModel(ReviewReplyViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 34.
     */
    private ReviewsEditSmsTemplateViewModel injectReviewsEditSmsTemplateViewModel(
        ReviewsEditSmsTemplateViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 35.
     */
    private RouterViewModel injectRouterViewModel(RouterViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 36.
     */
    private RssFeedsOnboardingViewModel injectRssFeedsOnboardingViewModel(
        RssFeedsOnboardingViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 37.
     */
    private SelectAccountsViewModel injectSelectAccountsViewModel(SelectAccountsViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 38, whose factory takes no arguments.
     */
    private SelectCompanyViewModel injectSelectCompanyViewModel(SelectCompanyViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 39, the view model with three constructor inputs plus these two fields.
     */
    private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 40.
     */
    private SmsValidationViewModel injectSmsValidationViewModel(SmsValidationViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 41.
     */
    private SocialAccountDetailsViewModel injectSocialAccountDetailsViewModel(
        SocialAccountDetailsViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 42.
     */
    private SocialAccountsSublistViewModel injectSocialAccountsSublistViewModel(
        SocialAccountsSublistViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 43.
     */
    private SocialAccountsViewModel injectSocialAccountsViewModel(SocialAccountsViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 44.
     */
    private SocialDiscoveryViewModel injectSocialDiscoveryViewModel(
        SocialDiscoveryViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 45.
     */
    private SocialMessagesViewModel injectSocialMessagesViewModel(SocialMessagesViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 46, whose constructor also takes the AnalyticsManager.
     */
    private SocialWizardViewModel injectSocialWizardViewModel(SocialWizardViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 47.
     */
    private TaskCommentViewModel injectTaskCommentViewModel(TaskCommentViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 48.
     */
    private TaskDetailsViewModel injectTaskDetailsViewModel(TaskDetailsViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 49.
     */
    private TaskListViewModel injectTaskListViewModel(TaskListViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 50.
     */
    private TemplateTagViewModel injectTemplateTagViewModel(TemplateTagViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 51, whose factory takes no arguments.
     */
    private ToolbarViewModel injectToolbarViewModel(ToolbarViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 52, whose factory takes no arguments.
     */
    private UpdateViewModel injectUpdateViewModel(UpdateViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 0, after AddAccountViewModelProvider.get has built the instance.
     */
    private AddAccountViewModel injectAddAccountViewModel(AddAccountViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 53, the last id.
     */
    private VideoAttachmentViewModel injectVideoAttachmentViewModel(VideoAttachmentViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 1.
     */
    private AddFeedViewModel injectAddFeedViewModel(AddFeedViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 2.
     */
    private AddPublisherViewModel injectAddPublisherViewModel(AddPublisherViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 3.
     */
    private AskForReviewsViewModel injectAskForReviewsViewModel(AskForReviewsViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 4, whose factory takes no arguments.
     */
    private AttachmentViewModel injectAttachmentViewModel(AttachmentViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 5.
     */
    private AttestationViewModel injectAttestationViewModel(AttestationViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 6.
     */
    private AutoPostSettingsViewModel injectAutoPostSettingsViewModel(
        AutoPostSettingsViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 7.
     */
    private CampaignViewModel injectCampaignViewModel(CampaignViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 8.
     */
    private ContentBoardViewModel injectContentBoardViewModel(ContentBoardViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 9.
     */
    private ContentLibraryViewModel injectContentLibraryViewModel(ContentLibraryViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 11. Case 10 has no matching inject method.
     */
    private FacebookViewModel injectFacebookViewModel(FacebookViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 12, whose factory takes no arguments.
     */
    private ForgotUsernameViewModel injectForgotUsernameViewModel(ForgotUsernameViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 13.
     */
    private ForgotViewModel injectForgotViewModel(ForgotViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 14.
     */
    private GoogleSignInViewModel injectGoogleSignInViewModel(GoogleSignInViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 15.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 16.
     */
    private MainViewModel injectMainViewModel(MainViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 17.
     */
    private ManageFeedsViewModel injectManageFeedsViewModel(ManageFeedsViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 18.
     */
    private MessageDetailsViewModel injectMessageDetailsViewModel(MessageDetailsViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 19.
     */
    private MyBusinessViewModel injectMyBusinessViewModel(MyBusinessViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 20.
     */
    private MyReviewsViewModel injectMyReviewsViewModel(MyReviewsViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 21, whose factory takes no arguments.
     */
    private NotificationViewModel injectNotificationViewModel(NotificationViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 22.
     */
    private PostDetailsViewModel injectPostDetailsViewModel(PostDetailsViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    /**
     * Called from case 23, the view model with the most constructor inputs.
     */
    private PostEntryViewModel injectPostEntryViewModel(PostEntryViewModel instance) {
      BaseViewModelInjector.injectLocalStorage(instance, appComponentImpl.localStorageProvider.get());
      BaseViewModelInjector.injectErrorManager(instance, appComponentImpl.errorManagerProvider.get());
      return instance;
    }

    // Creates and injects the view model selected by id.
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      /**
       * Used to read application singletons and helper methods when get() runs.
       */
      private final AppComponentImpl appComponentImpl;

      /**
       * Stored but not read by any case below.
       */
      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      /**
       * Used to reach the private inject methods, which add the two base fields.
       */
      private final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Chosen in ViewModelComponentImpl.initialize(); values 0 to 53 are valid.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      /**
       * Not wrapped in DoubleCheck, so each call builds and injects a new view model. Hilt's own
       * ViewModelStore is what keeps one instance per owner.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each case first builds the view model through its factory, then, except for case 10,
        // passes it through the matching inject method.
        switch (id) {
          case 0: // com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddAccountViewModel
          // Uses AddAccountViewModelProvider.get rather than a Factory class, with the social
          // accounts state first and the CookieManager second.
          return (T) viewModelComponentImpl.injectAddAccountViewModel(AddAccountViewModelProvider.get(appComponentImpl.socialAccountsStateProvider.get(), appComponentImpl.cookieManagerProvider.get()));

          case 1: // com.callebex.socialmedia.refactor.ui.rss.add.AddFeedViewModel
          return (T) viewModelComponentImpl.injectAddFeedViewModel(AddFeedViewModelFactory.newInstance(appComponentImpl.rssApiProvider.get()));

          case 2: // com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher.AddPublisherViewModel
          return (T) viewModelComponentImpl.injectAddPublisherViewModel(AddPublisherViewModelFactory.newInstance(appComponentImpl.socialAccountsStateProvider.get()));

          case 3: // com.callebex.socialmedia.refactor.ui.askforreviews.AskForReviewsViewModel
          return (T) viewModelComponentImpl.injectAskForReviewsViewModel(AskForReviewsViewModelFactory.newAskForReviewsViewModel(appComponentImpl.askForReviewsRepositoryProvider.get()));

          case 4: // com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentViewModel
          // The factory takes nothing, so the two injected base fields are this view model's only
          // graph inputs.
          return (T) viewModelComponentImpl.injectAttachmentViewModel(AttachmentViewModelFactory.newInstance());

          case 5: // com.callebex.socialmedia.refactor.ui.socialwizard.attestation.AttestationViewModel
          return (T) viewModelComponentImpl.injectAttestationViewModel(AttestationViewModelFactory.newInstance(appComponentImpl.socialAccountsStateProvider.get()));

          case 6: // com.callebex.socialmedia.refactor.ui.myreviews.autopost.AutoPostSettingsViewModel
          return (T) viewModelComponentImpl.injectAutoPostSettingsViewModel(AutoPostSettingsViewModelFactory.create(appComponentImpl.autoPostStateProvider.get()));

          case 7: // com.callebex.socialmedia.refactor.ui.publisher.campaign.CampaignViewModel
          return (T) viewModelComponentImpl.injectCampaignViewModel(CampaignViewModel_Factory.newInstance(appComponentImpl.campaignStateProvider.get()));

          case 8: // com.callebex.socialmedia.refactor.ui.rss.contentboard.ContentBoardViewModel
          return (T) viewModelComponentImpl.injectContentBoardViewModel(ContentBoardViewModelFactory.newInstance(appComponentImpl.rssApiProvider.get()));

          case 9: // com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryViewModel
          return (T) viewModelComponentImpl.injectContentLibraryViewModel(ContentLibraryViewModelFactory.create(appComponentImpl.contentLibraryStateProvider.get()));

          case 10: // com.callebex.socialmedia.refactor.ui.error.ErrorViewModel
          // The only case that calls a constructor directly and returns without an inject method.
          // ErrorViewModel receives the ErrorManager as a constructor argument and no LocalStorage
          // from this code.
          return (T) new ErrorViewModel(appComponentImpl.errorManagerProvider.get());

          case 11: // com.callebex.socialmedia.refactor.ui.socialaccounts.add.FacebookViewModel
          // Argument order is EnvService (28), then the social accounts state (22).
          return (T) viewModelComponentImpl.injectFacebookViewModel(FacebookViewModelProvider.get(appComponentImpl.userStateProvider.get(), appComponentImpl.socialAccountsStateProvider.get()));

          case 12: // com.callebex.socialmedia.refactor.ui.authorization.forgotusername.ForgotUsernameViewModel
          return (T) viewModelComponentImpl.injectForgotUsernameViewModel(ForgotUsernameViewModelFactory.create());

          case 13: // com.callebex.socialmedia.refactor.ui.authorization.forgot.ForgotViewModel
          return (T) viewModelComponentImpl.injectForgotViewModel(ForgotViewModelFactory.create(appComponentImpl.forgotStateProvider.get()));

          case 14: // com.callebex.socialmedia.refactor.ui.socialaccounts.GoogleSignInViewModel
          return (T) viewModelComponentImpl.injectGoogleSignInViewModel(GoogleSignInViewModelFactory.create(appComponentImpl.socialAccountsViewStateProvider.get()));

          case 15: // com.callebex.socialmedia.refactor.ui.authorization.login.LoginViewModel
          return (T) viewModelComponentImpl.injectLoginViewModel(LoginViewModelFactory.create(appComponentImpl.forgotStateProvider.get()));

          case 16: // com.callebex.socialmedia.refactor.ui.main.MainViewModel
          // Both inputs are cached application bindings, so every MainViewModel shares one
          // VerificationService and one WarningIconManager.
          return (T) viewModelComponentImpl.injectMainViewModel(MainViewModelFactory.newInstance(appComponentImpl.errorStateProvider.get(), appComponentImpl.warningIconManagerProvider.get()));

          case 17: // com.callebex.socialmedia.refactor.ui.rss.managefeeds.ManageFeedsViewModel
          return (T) viewModelComponentImpl.injectManageFeedsViewModel(ManageFeedsViewModelFactory.newInstance(appComponentImpl.rssApiProvider.get()));

          case 18: // com.callebex.socialmedia.refactor.ui.messages.details.MessageDetailsViewModel
          return (T) viewModelComponentImpl.injectMessageDetailsViewModel(MessageDetailsViewModelFactory.newInstance(appComponentImpl.messageDetailsStateProvider.get()));

          case 19: // com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessViewModel
          return (T) viewModelComponentImpl.injectMyBusinessViewModel(MyBusinessViewModelFactory.newInstance(appComponentImpl.myBusinessStateProvider.get()));

          case 20: // com.callebex.socialmedia.refactor.ui.myreviews.list.MyReviewsViewModel
          return (T) viewModelComponentImpl.injectMyReviewsViewModel(MyReviewsViewModelFactory.newInstance(appComponentImpl.autoPostStateProvider.get()));

          case 21: // com.callebex.socialmedia.refactor.ui.notification.NotificationViewModel
          return (T) viewModelComponentImpl.injectNotificationViewModel(NotificationViewModelFactory.newInstance());

          case 22: // com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsViewModel
          return (T) viewModelComponentImpl.injectPostDetailsViewModel(PostDetailsViewModelFactory.newInstance(appComponentImpl.publisherRepositoryProvider.get()));

          case 23: // com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel
          // Eight arguments in this order: PostService (33), a new appPreferences() result, the
          // upload helper (20), the shared MediaMetadataRetriever (47), UrlExtractor (48),
          // EnvService (28), app.api.RssService (49) and TemplateService (34). Only
          // appPreferences() is unscoped here.
          return (T) viewModelComponentImpl.injectPostEntryViewModel(PostEntryViewModelFactory.newInstance(appComponentImpl.campaignStateProvider.get(), appComponentImpl.appPreferences(), appComponentImpl.uploadHelperProvider.get(), appComponentImpl.mediaMetadataRetrieverProvider.get(), appComponentImpl.videoStateProvider.get(), appComponentImpl.userStateProvider.get(), appComponentImpl.postEntryStateProvider.get(), appComponentImpl.contentLibraryStateProvider.get()));

          case 24: // com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListViewModel
          return (T) viewModelComponentImpl.injectPostListViewModel(PostListViewModelFactory.newInstance(appComponentImpl.campaignStateProvider.get()));

          case 25: // com.callebex.socialmedia.refactor.ui.socialaccounts.requests.PublisherRequestViewModel
          return (T) viewModelComponentImpl.injectPublisherRequestViewModel(PublisherRequestViewModelFactory.newInstance(appComponentImpl.socialAccountsStateProvider.get()));

          case 26: // com.callebex.socialmedia.refactor.ui.publisher.PublisherViewModel
          return (T) viewModelComponentImpl.injectPublisherViewModel(PublisherViewModel_Factory.newInstance(appComponentImpl.campaignStateProvider.get()));

          case 27: // com.callebex.socialmedia.refactor.ui.register.requested.RegistrationRequestedViewModel
          return (T) viewModelComponentImpl.injectRegistrationRequestedViewModel(RegistrationRequestedViewModel_Factory.newInstance(appComponentImpl.registerStateProvider.get()));

          case 28: // com.callebex.socialmedia.refactor.ui.register.RegistrationViewModel
          return (T) viewModelComponentImpl.injectRegistrationViewModel(RegistrationViewModel_Factory.newInstance(appComponentImpl.registerStateProvider.get()));

          case 29: // com.callebex.socialmedia.refactor.ui.tasks.preview.RemediationDetailsViewModel
          return (T) viewModelComponentImpl.injectRemediationDetailsViewModel(RemediationDetailsViewModelFactory.newInstance());

          case 30: // com.callebex.socialmedia.refactor.ui.authorization.resetpassword.ResetPasswordViewModel
          return (T) viewModelComponentImpl.injectResetPasswordViewModel(ResetPasswordViewModelFactory.create(appComponentImpl.forgotStateProvider.get()));

          case 31: // com.callebex.socialmedia.refactor.ui.myreviews.details.ReviewDetailsViewModel
          // ReviewsRepository first, then the HoursFormatter binding (17).
          return (T) viewModelComponentImpl.injectReviewDetailsViewModel(ReviewDetailsViewModelFactory.provide(appComponentImpl.reviewsRepositoryProvider.get(), appComponentImpl.busProvider.get()));

          case 32: // com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryViewModel
          // The ReviewService binding first, then the upload helper (20).
          return (T) viewModelComponentImpl.injectReviewEntryViewModel(ReviewEntryViewModelFactory.provide(appComponentImpl.autoPostStateProvider.get(), appComponentImpl.uploadHelperProvider.get()));

          case 33: // com.callebex.socialmedia.refactor.ui.myreviews.reply.ReviewReplyViewModel
          return (T) viewModelComponentImpl.injectReviewReplyViewModel(ReviewReplyViewModelFactory.newInstance(appComponentImpl.reviewsRepositoryProvider.get()));

          case 34: // com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate.ReviewsEditSmsTemplateViewModel
          return (T) viewModelComponentImpl.injectReviewsEditSmsTemplateViewModel(ReviewsEditSmsTemplateViewModelFactory.newReviewsEditSmsTemplateViewModel(appComponentImpl.askForReviewsRepositoryProvider.get()));

          case 35: // com.callebex.socialmedia.refactor.ui.splash.RouterViewModel
          return (T) viewModelComponentImpl.injectRouterViewModel(RouterViewModelFactory.newInstance(appComponentImpl.forgotStateProvider.get()));

          case 36: // com.callebex.socialmedia.refactor.ui.rss.onboarding.RssFeedsOnboardingViewModel
          return (T) viewModelComponentImpl.injectRssFeedsOnboardingViewModel(RssFeedsOnboardingViewModelFactory.newInstance(appComponentImpl.rssApiProvider.get()));

          case 37: // com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts.SelectAccountsViewModel
          return (T) viewModelComponentImpl.injectSelectAccountsViewModel(SelectAccountsViewModel_Factory.newInstance(appComponentImpl.publisherRepositoryProvider.get()));

          case 38: // com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany.SelectCompanyViewModel
          return (T) viewModelComponentImpl.injectSelectCompanyViewModel(SelectCompanyViewModelFactory.newInstance());

          case 39: // com.callebex.socialmedia.refactor.ui.settings.SettingsViewModel
          // EnvService, the settings state, then WarningIconManager, the same warning manager
          // MainViewModel receives.
          return (T) viewModelComponentImpl.injectSettingsViewModel(SettingsViewModelFactory.newInstance(appComponentImpl.userStateProvider.get(), appComponentImpl.settingsStateProvider.get(), appComponentImpl.warningIconManagerProvider.get()));

          case 40: // com.callebex.socialmedia.refactor.ui.authorization.smsvalidation.SmsValidationViewModel
          return (T) viewModelComponentImpl.injectSmsValidationViewModel(SmsValidationViewModelFactory.create(appComponentImpl.forgotStateProvider.get()));

          case 41: // com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails.SocialAccountDetailsViewModel
          return (T) viewModelComponentImpl.injectSocialAccountDetailsViewModel(SocialAccountDetailsViewModelFactory.newInstance(appComponentImpl.socialAccountsStateProvider.get()));

          case 42: // com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountsSublistViewModel
          return (T) viewModelComponentImpl.injectSocialAccountsSublistViewModel(SocialAccountsSublistViewModelFactory.newInstance(appComponentImpl.socialAccountsStateProvider.get()));

          case 43: // com.callebex.socialmedia.refactor.ui.socialaccounts.main.SocialAccountsViewModel
          // The social accounts state (22) first, then the PostService binding (33).
          return (T) viewModelComponentImpl.injectSocialAccountsViewModel(SocialAccountsViewModelFactory.newInstance(appComponentImpl.socialAccountsStateProvider.get(), appComponentImpl.campaignStateProvider.get()));

          case 44: // com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist.SocialDiscoveryViewModel
          return (T) viewModelComponentImpl.injectSocialDiscoveryViewModel(SocialDiscoveryViewModelFactory.newInstance(appComponentImpl.socialAccountsStateProvider.get()));

          case 45: // com.callebex.socialmedia.refactor.ui.messages.list.SocialMessagesViewModel
          return (T) viewModelComponentImpl.injectSocialMessagesViewModel(SocialMessagesViewModelFactory.newInstance(appComponentImpl.messageDetailsStateProvider.get()));

          case 46: // com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardViewModel
          // The AnalyticsManager comes first, making this the only view model case that takes it
          // as a constructor argument.
          return (T) viewModelComponentImpl.injectSocialWizardViewModel(SocialWizardViewModelFactory.newInstance(appComponentImpl.analyticsManagerProvider.get(), appComponentImpl.socialAccountsStateProvider.get()));

          case 47: // com.callebex.socialmedia.refactor.ui.tasks.comments.TaskCommentViewModel
          return (T) viewModelComponentImpl.injectTaskCommentViewModel(TaskCommentViewModelFactory.newInstance(appComponentImpl.commentStateProvider.get()));

          case 48: // com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsViewModel
          return (T) viewModelComponentImpl.injectTaskDetailsViewModel(TaskDetailsViewModelFactory.newInstance(appComponentImpl.taskStateProvider.get()));

          case 49: // com.callebex.socialmedia.refactor.ui.tasks.list.TaskListViewModel
          return (T) viewModelComponentImpl.injectTaskListViewModel(TaskListViewModelFactory.newInstance(appComponentImpl.taskStateProvider.get()));

          case 50: // com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags.TemplateTagViewModel
          return (T) viewModelComponentImpl.injectTemplateTagViewModel(TemplateTagViewModelFactory.newInstance(appComponentImpl.contentLibraryStateProvider.get()));

          case 51: // com.callebex.socialmedia.refactor.ui.toolbar.ToolbarViewModel
          return (T) viewModelComponentImpl.injectToolbarViewModel(ToolbarViewModelFactory.create());

          case 52: // com.callebex.socialmedia.refactor.ui.authorization.update.UpdateViewModel
          return (T) viewModelComponentImpl.injectUpdateViewModel(UpdateViewModelFactory.create());

          case 53: // com.callebex.socialmedia.refactor.ui.publisher.post.entry.video.VideoAttachmentViewModel
          return (T) viewModelComponentImpl.injectVideoAttachmentViewModel(VideoAttachmentViewModelFactory.create());

          // Reached only for an id outside 0 to 53.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-level component. It creates the Hilt view model factory and fragment builders and
   * handles activity injection, where only MainActivity receives a field.
   */
  private static final class ActivityComponentImpl extends ScreenEntryPoints {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), getViewModelKeys(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public void injectActivity(NotificationActivity arg0) {
    }

    @Override
    public void injectPublisherActivity(PublisherActivity arg0) {
    }

    @Override
    public void injectAuthorizationActivity(AuthorizationActivity arg0) {
    }

    @Override
    public void inject(MyReviewsActivity arg0) {
    }

    @Override
    public void inject(SocialWizardActivity arg0) {
    }

    @Override
    public void injectActivity(RegistrationRequestedActivity arg0) {
    }

    @Override
    public void injectTasksActivity(TasksActivity arg0) {
    }

    @Override
    public void injectContentLibraryActivity(ContentLibraryActivity arg0) {
    }

    @Override
    public void injectUpdateActivity(UpdateActivity arg0) {
    }

    @Override
    public void injectSocialAccountActivity(SocialAccountActivity arg0) {
    }

    @Override
    public void injectSocialDiscoveryActivity(SocialDiscoveryActivity arg0) {
    }

    @Override
    public void injectMessagesActivity(MessagesActivity arg0) {
    }

    @Override
    public void injectMyBusinessActivity(MyBusinessActivity arg0) {
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    @Override
    public void inject(SettingsActivity arg0) {
    }

    @Override
    public void inject(AskForReviewsActivity arg0) {
    }

    @Override
    public void injectActivity(RegistrationActivity arg0) {
    }

    @Override
    public void injectRouterActivity(RouterActivity arg0) {
    }

    /**
     * Sets only the application AnalyticsManager (15) through MainActivityAnalyticsInjector.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityAnalyticsInjector.injectAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Collects 54 keys, one from each view model's key holder. The holder method names vary
     * (provide, getKey, key, value and others), but each returns one String. ImmutableSet.of drops
     * duplicates, so a repeated key would shrink the set instead of failing. A new set is built on
     * each call.
     */
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddAccountViewModelKey.provide(), com.callebex.socialmedia.refactor.ui.rss.add.AddFeedViewModelKey.getKey(), com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher.AddPublisherViewModelKeyModule.provideKey(), com.callebex.socialmedia.refactor.ui.askforreviews.AskForReviewsViewModelKey.newAskForReviewsViewModel(), com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentViewModelKey.key(), com.callebex.socialmedia.refactor.ui.socialwizard.attestation.AttestationViewModelMapKey.getViewModelMapKey(), com.callebex.socialmedia.refactor.ui.myreviews.autopost.AutoPostSettingsViewModelKey.key(), com.callebex.socialmedia.refactor.ui.publisher.campaign.CampaignViewModelKey.provideKey(), com.callebex.socialmedia.refactor.ui.rss.contentboard.ContentBoardViewModelKey.getKey(), com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryViewModelKeyProvider.getViewModelKey(), com.callebex.socialmedia.refactor.ui.error.ErrorViewModelKey.provide(), com.callebex.socialmedia.refactor.ui.socialaccounts.add.FacebookViewModelKey.provide(), com.callebex.socialmedia.refactor.ui.authorization.forgotusername.ForgotUsernameViewModelKey.getKey(), com.callebex.socialmedia.refactor.ui.authorization.forgot.ForgotViewModelKey.getKey(), com.callebex.socialmedia.refactor.ui.socialaccounts.GoogleSignInViewModelMapKey.getMapKey(), com.callebex.socialmedia.refactor.ui.authorization.login.LoginViewModelKey.getKey(), com.callebex.socialmedia.refactor.ui.main.MainViewModelKeyProvider.provideViewModelKey(), com.callebex.socialmedia.refactor.ui.rss.managefeeds.ManageFeedsViewModelKey.value(), com.callebex.socialmedia.refactor.ui.messages.details.MessageDetailsViewModelKeyProvider.provideViewModelKey(), com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessViewModelKeyProvider.provideViewModelKey(), com.callebex.socialmedia.refactor.ui.myreviews.list.MyReviewsViewModelKey.key(), com.callebex.socialmedia.refactor.ui.notification.NotificationViewModelKeyProvider.getKey(), com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsViewModelKey.key(), com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModelKey.getKey(), com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListViewModelKey.key(), com.callebex.socialmedia.refactor.ui.socialaccounts.requests.PublisherRequestViewModelKeyFactory.provide(), com.callebex.socialmedia.refactor.ui.publisher.PublisherViewModelKey.provideKey(), com.callebex.socialmedia.refactor.ui.register.requested.RegistrationRequestedViewModelKey.viewModelKey(), com.callebex.socialmedia.refactor.ui.register.RegistrationViewModelKey.viewModelKey(), com.callebex.socialmedia.refactor.ui.tasks.preview.RemediationDetailsViewModelKeyFactory.provideKey(), com.callebex.socialmedia.refactor.ui.authorization.resetpassword.ResetPasswordViewModelKeyProvider.getViewModelKey(), com.callebex.socialmedia.refactor.ui.myreviews.details.ReviewDetailsViewModelKeyProvider.provideViewModelKey(), com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryViewModelKeyProvider.provideViewModelKey(), com.callebex.socialmedia.refactor.ui.myreviews.reply.ReviewReplyViewModelKey.key(), com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate.ReviewsEditSmsTemplateViewModelKey.newReviewsEditSmsTemplateViewModel(), com.callebex.socialmedia.refactor.ui.splash.RouterViewModelKey.viewModelKey(), com.callebex.socialmedia.refactor.ui.rss.onboarding.RssFeedsOnboardingViewModelKey.value(), com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts.SelectAccountsViewModelKey.viewModelKey(), com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany.SelectCompanyViewModelKeyProvider.getKey(), com.callebex.socialmedia.refactor.ui.settings.SettingsViewModelKey.value(), com.callebex.socialmedia.refactor.ui.authorization.smsvalidation.SmsValidationViewModelKeyProvider.getViewModelKey(), com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails.SocialAccountDetailsViewModelKeyProvider.getKey(), com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountsSublistViewModelKeyFactory.provide(), com.callebex.socialmedia.refactor.ui.socialaccounts.main.SocialAccountsViewModelKeyModule.provideKey(), com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist.SocialDiscoveryViewModelKeyFactory.provide(), com.callebex.socialmedia.refactor.ui.messages.list.SocialMessagesViewModelKeyProvider.provideViewModelKey(), com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardViewModelMapKey.getViewModelMapKey(), com.callebex.socialmedia.refactor.ui.tasks.comments.TaskCommentViewModelKey.viewModelKey(), com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsViewModelKey.viewModelKey(), com.callebex.socialmedia.refactor.ui.tasks.list.TaskListViewModelKeyFactory.provideKey(), com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags.TemplateTagViewModelKey.get(), toolbar.ToolbarViewModelKey.provide(), com.callebex.socialmedia.refactor.ui.authorization.update.UpdateViewModelKeyProvider.getViewModelKey(), video.VideoAttachmentViewModelKey.provide());
    }
  }

  /**
   * Fragment-level component. It forwards the view model factory to its activity component and
   * injects each fragment and dialog type from application singletons. Most fragment injectors set
   * the analytics manager and tracker; some add the Facebook login objects, the post-list helper,
   * binding 17, the upload helper, a player or a new adapter.
   */
  private static final class FragmentComponentImpl extends FragmentEntryPoints {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(NoAccountsFragment arg0) {
      injectNoAccountsFragment(arg0);
    }

    @Override
    public void injectFragment(SocialAccountDetailsFragment arg0) {
      injectSocialAccountDetailsFragment(arg0);
    }

    @Override
    public void inject(SettingsPhoneFragment arg0) {
      injectSettingsPhoneFragment(arg0);
    }

    @Override
    public void inject(ManageFeedsFragment arg0) {
      injectManageFeedsFragment(arg0);
    }

    @Override
    public void injectTemplateTagListFragment(TemplateTagListFragment arg0) {
      injectTemplateTagListFragment2(arg0);
    }

    @Override
    public void inject(AddOtherAccountFragment arg0) {
      injectAddOtherAccountFragment(arg0);
    }

    @Override
    public void inject(PostListDraftFragment arg0) {
      injectPostListDraftFragment(arg0);
    }

    @Override
    public void injectFragment(PostValidationFragment arg0) {
      injectPostValidationFragment(arg0);
    }

    @Override
    public void injectContainer(AttachmentContainerFragment arg0) {
      injectAttachmentContainerFragment(arg0);
    }

    @Override
    public void inject(PostListScheduledFragment arg0) {
      injectPostListScheduledFragment(arg0);
    }

    @Override
    public void injectFragment(ReviewDetailsFragment arg0) {
      injectReviewDetailsFragment(arg0);
    }

    @Override
    public void inject(MyReviewsFragment arg0) {
      injectMyReviewsFragment(arg0);
    }

    @Override
    public void inject(PostListPendingFragment arg0) {
      injectPostListPendingFragment(arg0);
    }

    @Override
    public void inject(SocialWizardConfirmationFragment arg0) {
    }

    @Override
    public void injectSocialAccountsSublistFragment(SocialAccountsSublistFragment arg0) {
      injectSocialAccountsSublistFragment2(arg0);
    }

    @Override
    public void injectCampaignDetailFragment(CampaignDetailFragment arg0) {
      injectCampaignDetailFragment2(arg0);
    }

    @Override
    public void inject(ReviewsEditSmsTemplateFragment arg0) {
      injectReviewsEditSmsTemplateFragment(arg0);
    }

    @Override
    public void inject(RegistrationSMSFragment arg0) {
      injectRegistrationSMSFragment(arg0);
    }

    @Override
    public void injectErrorFragment(ErrorFragment arg0) {
    }

    @Override
    public void injectSocialMessagesFragment(SocialMessagesFragment arg0) {
      injectSocialMessagesFragment2(arg0);
    }

    @Override
    public void injectDialog(PostEntryCancelDialog arg0) {
      injectPostEntryDialog(arg0);
    }

    @Override
    public void injectTemplateListFragment(TemplateListFragment arg0) {
      injectTemplateListFragment2(arg0);
    }

    @Override
    public void inject(PostPrivacyFragment arg0) {
      injectPostPrivacyFragment(arg0);
    }

    @Override
    public void inject(SocialWizardAttestationFragment arg0) {
    }

    @Override
    public void inject(AskForReviewsFragment arg0) {
      injectAskForReviewsFragment(arg0);
    }

    @Override
    public void injectFragment(NotificationLandingFragment arg0) {
      injectNotificationLandingFragment(arg0);
    }

    @Override
    public void injectTaskListFragment(TaskListFragment arg0) {
      injectTaskListFragment2(arg0);
    }

    @Override
    public void injectFragment(ReviewEntryItemFragment arg0) {
      injectReviewEntryPage(arg0);
    }

    @Override
    public void injectEnterMobileFragment(EnterMobileFragment arg0) {
      injectEnterMobileFragment2(arg0);
    }

    @Override
    public void injectCampaignEnrollmentSelectionFragment(CampaignEnrollmentSelectionFragment arg0) {
      injectCampaignEnrollmentSelectionFragment2(arg0);
    }

    @Override
    public void inject(MyBusinessAddFragment arg0) {
      injectMyBusinessAddFragment(arg0);
    }

    @Override
    public void injectSmsValidationFragment(SmsValidationFragment arg0) {
      injectSmsValidationFragment2(arg0);
    }

    @Override
    public void injectFragment(RegistrationFragment arg0) {
      injectRegistrationFragment(arg0);
    }

    @Override
    public void inject(SocialNetworkSelectionFragment arg0) {
    }

    @Override
    public void injectFragment(AttachmentItemFragment arg0) {
      injectAttachmentItem(arg0);
    }

    @Override
    public void injectAddPublisherFragment(AddPublisherFragment arg0) {
      injectAddPublisherFragment2(arg0);
    }

    @Override
    public void inject(SettingsPasswordFragment arg0) {
      injectSettingsPasswordFragment(arg0);
    }

    @Override
    public void inject(AddAccountWebViewFragment arg0) {
      injectAddAccountWebViewFragment(arg0);
    }

    @Override
    public void injectGoogleLocationSelectionFragment(GoogleLocationSelectionFragment arg0) {
      injectGoogleLocationSelectionFragment2(arg0);
    }

    @Override
    public void injectPostEntryFragment(PostEntryFragment arg0) {
      injectPostEntryFragment2(arg0);
    }

    @Override
    public void inject(AddFeedFragment arg0) {
      injectAddFeedFragment(arg0);
    }

    @Override
    public void injectPublisherRequestListFragment(PublisherRequestListFragment arg0) {
      injectPublisherRequestListFragment2(arg0);
    }

    @Override
    public void inject(RssFeedsOnboardingFragment arg0) {
      injectRssFeedsOnboardingFragment(arg0);
    }

    @Override
    public void injectSocialAccountsFragment(SocialAccountsFragment arg0) {
      injectSocialAccountsFragment2(arg0);
    }

    @Override
    public void injectRemediationDetailsFragment(RemediationDetailsFragment arg0) {
      injectRemediationDetailsFragment2(arg0);
    }

    @Override
    public void injectTaskCommentFragment(TaskCommentFragment arg0) {
      injectTaskCommentFragment2(arg0);
    }

    @Override
    public void injectPublisherMenuFragment(PublisherMenuFragment arg0) {
      injectPublisherMenuFragment2(arg0);
    }

    @Override
    public void injectFacebookSelectionFragment(FacebookSelectionFragment arg0) {
      injectFacebookSelectionFragment2(arg0);
    }

    @Override
    public void injectFragment(ReviewEntryContainerFragment arg0) {
      injectReviewEntryContainerFragment(arg0);
    }

    @Override
    public void inject(PostListPostedFragment arg0) {
      injectPostListPostedFragment(arg0);
    }

    @Override
    public void injectForgotUsernameFragment(ForgotUsernameFragment arg0) {
      injectForgotUsernameFragment2(arg0);
    }

    @Override
    public void injectTemplateCompanyListFragment(TemplateCompanyListFragment arg0) {
      injectTemplateCompanyListFragment2(arg0);
    }

    @Override
    public void injectFragment(SelectCompanyFragment arg0) {
      injectSelectCompanyFragment(arg0);
    }

    @Override
    public void inject(ContentBoardFragment arg0) {
      injectContentBoardFragment(arg0);
    }

    @Override
    public void injectFragment(PostDetailsFragment arg0) {
      injectPostDetailsFragment(arg0);
    }

    @Override
    public void inject(SocialNetworkConnectionFragment arg0) {
      injectSocialNetworkConnectionFragment(arg0);
    }

    @Override
    public void inject(SettingsUserFragment arg0) {
      injectSettingsUserFragment(arg0);
    }

    @Override
    public void inject(BaseAnalyticsFragment arg0) {
      injectBaseItem(arg0);
    }

    @Override
    public void injectContentLibraryFragment(ContentLibraryFragment arg0) {
      injectContentLibraryFragment2(arg0);
    }

    @Override
    public void inject(SettingsHomeFragment arg0) {
      injectSettingsHomeFragment(arg0);
    }

    @Override
    public void inject(AddInstagramInstructionsFragment arg0) {
      injectAddInstagramInstructionsFragment(arg0);
    }

    @Override
    public void injectFragment(SelectAccountsFragment arg0) {
      injectSelectAccountsFragment(arg0);
    }

    @Override
    public void injectCampaignSelectionFragmentListener(CampaignSelectionFragmentListener arg0) {
      injectCampaignSelectionFragmentListener2(arg0);
    }

    @Override
    public void injectResetPasswordFragment(ResetPasswordFragment arg0) {
      injectResetPasswordFragment2(arg0);
    }

    @Override
    public void inject(BasePostListFragment arg0) {
      injectBasePostListFragment(arg0);
    }

    @Override
    public void injectCompanySelectionFragment(CompanySelectionFragment arg0) {
      injectCompanySelectionFragment2(arg0);
    }

    @Override
    public void inject(MyBusinessBoardFragment arg0) {
      injectMyBusinessBoardFragment(arg0);
    }

    @Override
    public void injectMessageDetailsFragment(MessageDetailsFragment arg0) {
      injectMessageDetailsFragment2(arg0);
    }

    @Override
    public void inject(SettingsEmailFragment arg0) {
      injectSettingsEmailFragment(arg0);
    }

    @Override
    public void injectWebPresenceFragment(SocialWizardWebPresenceFragment arg0) {
    }

    @Override
    public void inject(ReviewEntryReviewerNameDialog arg0) {
      injectReviewEntryReviewerNameDialog(arg0);
    }

    @Override
    public void inject(RegistrationVerifyFragment arg0) {
      injectRegistrationVerifyFragment(arg0);
    }

    @Override
    public void inject(AutoPostSettingsFragment arg0) {
      injectAutoPostSettingsFragment(arg0);
    }

    @Override
    public void injectLoginFragment(LoginFragment arg0) {
      injectLoginFragment2(arg0);
    }

    @Override
    public void injectEditVideoMenuDialog(EditVideoMenuDialog arg0) {
      injectEditVideoMenuDialog2(arg0);
    }

    @Override
    public void injectVideoThumbnailSelectionDialog(VideoThumbnailSelectionDialog arg0) {
      injectVideoThumbnailSelectionDialog2(arg0);
    }

    @Override
    public void injectTaskDetailsFragment(TaskDetailsFragment arg0) {
      injectTaskDetailsFragment2(arg0);
    }

    @Override
    public void inject(MyBusinessDetailsFragment arg0) {
      injectMyBusinessDetailsFragment(arg0);
    }

    @Override
    public void injectFragment(ReviewEntryStepFragment arg0) {
      injectReviewEntryItem(arg0);
    }

    @Override
    public void inject(AddAccountFragment arg0) {
      injectAddAccountFragment(arg0);
    }

    @Override
    public void injectSocialDiscoveryListFragment(SocialDiscoveryListFragment arg0) {
      injectSocialDiscoveryListFragment2(arg0);
    }

    @Override
    public void inject(ReviewReplyFragment arg0) {
      injectReviewReplyFragment(arg0);
    }

    /**
     * Sets the base pair, then the fragment-specific member.
     */
    private ContentBoardFragment injectContentBoardFragment(ContentBoardFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      // Runs after the base fields and passes the cached binding 17, the same object the
      // MyReviews, MessageDetails and PostDetails fragments get.
      ContentBoardMembersInjector.injectMembers(instance, appComponentImpl.busProvider.get());
      return instance;
    }

    /**
     * Only the base pair: analytics manager (15) and tracker (16).
     */
    private ContentLibraryFragment injectContentLibraryFragment2(ContentLibraryFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private SocialMessagesFragment injectSocialMessagesFragment2(SocialMessagesFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private TemplateListFragment injectTemplateListFragment2(TemplateListFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Base pair plus the shared CallbackManager (18) and LoginManager (19).
     */
    private SocialAccountsFragment injectSocialAccountsFragment2(SocialAccountsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      FragmentFieldInjector.setCallbackManager(instance, appComponentImpl.callbackManagerProvider.get());
      FragmentFieldInjector.setLoginManager(instance, appComponentImpl.loginManagerProvider.get());
      return instance;
    }

    /**
     * Base pair, the Facebook pair, then an adapter.
     */
    private SocialNetworkConnectionFragment injectSocialNetworkConnectionFragment(
        SocialNetworkConnectionFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      FragmentFieldInjector.setCallbackManager(instance, appComponentImpl.callbackManagerProvider.get());
      FragmentFieldInjector.setLoginManager(instance, appComponentImpl.loginManagerProvider.get());
      // A new SocialConnectionAdapter is created on every injection, unlike the other values here,
      // which are cached singletons.
      SocialNetworkConnectionFragmentMembersInjector.injectMembers(instance, new SocialConnectionAdapter());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private SettingsUserFragment injectSettingsUserFragment(SettingsUserFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private TemplateCompanyListFragment injectTemplateCompanyListFragment2(
        TemplateCompanyListFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private TemplateTagListFragment injectTemplateTagListFragment2(TemplateTagListFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Base pair plus the Facebook pair.
     */
    private AddOtherAccountFragment injectAddOtherAccountFragment(AddOtherAccountFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      FragmentFieldInjector.setCallbackManager(instance, appComponentImpl.callbackManagerProvider.get());
      FragmentFieldInjector.setLoginManager(instance, appComponentImpl.loginManagerProvider.get());
      return instance;
    }

    /**
     * Only the base pair. It gets no CallbackManager or LoginManager.
     */
    private GoogleLocationSelectionFragment injectGoogleLocationSelectionFragment2(
        GoogleLocationSelectionFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Base pair plus the Facebook pair.
     */
    private SocialAccountDetailsFragment injectSocialAccountDetailsFragment(
        SocialAccountDetailsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      FragmentFieldInjector.setCallbackManager(instance, appComponentImpl.callbackManagerProvider.get());
      FragmentFieldInjector.setLoginManager(instance, appComponentImpl.loginManagerProvider.get());
      return instance;
    }

    /**
     * Only the base pair. It gets no CallbackManager or LoginManager from this method.
     */
    private FacebookSelectionFragment injectFacebookSelectionFragment2(
        FacebookSelectionFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private AddInstagramInstructionsFragment injectAddInstagramInstructionsFragment(
        AddInstagramInstructionsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Base pair plus the Facebook pair.
     */
    private SocialAccountsSublistFragment injectSocialAccountsSublistFragment2(
        SocialAccountsSublistFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      FragmentFieldInjector.setCallbackManager(instance, appComponentImpl.callbackManagerProvider.get());
      FragmentFieldInjector.setLoginManager(instance, appComponentImpl.loginManagerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private TaskDetailsFragment injectTaskDetailsFragment2(TaskDetailsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Base pair plus the Facebook pair.
     */
    private MyBusinessAddFragment injectMyBusinessAddFragment(MyBusinessAddFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      FragmentFieldInjector.setCallbackManager(instance, appComponentImpl.callbackManagerProvider.get());
      FragmentFieldInjector.setLoginManager(instance, appComponentImpl.loginManagerProvider.get());
      return instance;
    }

    /**
     * Base pair plus the Facebook pair.
     */
    private AddAccountFragment injectAddAccountFragment(AddAccountFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      FragmentFieldInjector.setCallbackManager(instance, appComponentImpl.callbackManagerProvider.get());
      FragmentFieldInjector.setLoginManager(instance, appComponentImpl.loginManagerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private ForgotUsernameFragment injectForgotUsernameFragment2(ForgotUsernameFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Base pair plus ImageSizer (21) through PostListFragmentMembersInjector. The other three
     * post-list fragments and the base class get the same three writes.
     */
    private PostListDraftFragment injectPostListDraftFragment(PostListDraftFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      PostListFragmentMembersInjector.injectHelper(instance, appComponentImpl.preferencesProvider.get());
      return instance;
    }

    /**
     * A dialog, so it gets only the analytics manager through BaseDialogInjector and no tracker.
     */
    private EditVideoMenuDialog injectEditVideoMenuDialog2(EditVideoMenuDialog instance) {
      BaseDialogInjector.injectAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private PostValidationFragment injectPostValidationFragment(PostValidationFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair. The item fragment, not this container, receives a player.
     */
    private AttachmentContainerFragment injectAttachmentContainerFragment(
        AttachmentContainerFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private CampaignDetailFragment injectCampaignDetailFragment2(CampaignDetailFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Base pair plus ImageSizer (21).
     */
    private PostListPendingFragment injectPostListPendingFragment(PostListPendingFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      PostListFragmentMembersInjector.injectHelper(instance, appComponentImpl.preferencesProvider.get());
      return instance;
    }

    /**
     * Base pair plus ImageSizer (21).
     */
    private PostListPostedFragment injectPostListPostedFragment(PostListPostedFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      PostListFragmentMembersInjector.injectHelper(instance, appComponentImpl.preferencesProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private SettingsEmailFragment injectSettingsEmailFragment(SettingsEmailFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private ResetPasswordFragment injectResetPasswordFragment2(ResetPasswordFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private RssFeedsOnboardingFragment injectRssFeedsOnboardingFragment(
        RssFeedsOnboardingFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Base pair plus ImageSizer (21).
     */
    private PostListScheduledFragment injectPostListScheduledFragment(
        PostListScheduledFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      PostListFragmentMembersInjector.injectHelper(instance, appComponentImpl.preferencesProvider.get());
      return instance;
    }

    /**
     * Base pair, then binding 17 through MyReviewsFragmentFieldInjector.injectAdapterFactory.
     */
    private MyReviewsFragment injectMyReviewsFragment(MyReviewsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      MyReviewsFragmentFieldInjector.injectAdapterFactory(instance, appComponentImpl.busProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private SettingsPasswordFragment injectSettingsPasswordFragment(
        SettingsPasswordFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private RemediationDetailsFragment injectRemediationDetailsFragment2(
        RemediationDetailsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * The same three writes as the four concrete post-list injectors; inject(BasePostListFragment)
     * reaches it.
     */
    private BasePostListFragment injectBasePostListFragment(BasePostListFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      PostListFragmentMembersInjector.injectHelper(instance, appComponentImpl.preferencesProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private NoAccountsFragment injectNoAccountsFragment(NoAccountsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Base pair, then binding 17 through MessageDetailsFragmentFieldInjector.
     */
    private MessageDetailsFragment injectMessageDetailsFragment2(MessageDetailsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      MessageDetailsFragmentFieldInjector.injectFragmentDependency(instance, appComponentImpl.busProvider.get());
      return instance;
    }

    /**
     * Base pair plus the Facebook pair.
     */
    private MyBusinessBoardFragment injectMyBusinessBoardFragment(MyBusinessBoardFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      FragmentFieldInjector.setCallbackManager(instance, appComponentImpl.callbackManagerProvider.get());
      FragmentFieldInjector.setLoginManager(instance, appComponentImpl.loginManagerProvider.get());
      return instance;
    }

    /**
     * Only the base pair, unlike the Add and Board fragments beside it, which also get the
     * Facebook pair.
     */
    private MyBusinessDetailsFragment injectMyBusinessDetailsFragment(
        MyBusinessDetailsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private ManageFeedsFragment injectManageFeedsFragment(ManageFeedsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private PublisherMenuFragment injectPublisherMenuFragment2(PublisherMenuFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private PublisherRequestListFragment injectPublisherRequestListFragment2(
        PublisherRequestListFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Base pair, then binding 17 through PostDetailsBinder.bindDateHelper.
     */
    private PostDetailsFragment injectPostDetailsFragment(PostDetailsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      PostDetailsBinder.bindDateHelper(instance, appComponentImpl.busProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private PostPrivacyFragment injectPostPrivacyFragment(PostPrivacyFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private ReviewReplyFragment injectReviewReplyFragment(ReviewReplyFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private AddPublisherFragment injectAddPublisherFragment2(AddPublisherFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private SelectCompanyFragment injectSelectCompanyFragment(SelectCompanyFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair, unlike AddAccountFragment, which also gets the Facebook pair.
     */
    private AddAccountWebViewFragment injectAddAccountWebViewFragment(
        AddAccountWebViewFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * A dialog: it gets only the analytics manager, through BaseDialogInjector.
     */
    private VideoThumbnailSelectionDialog injectVideoThumbnailSelectionDialog2(
        VideoThumbnailSelectionDialog instance) {
      BaseDialogInjector.injectAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private RegistrationVerifyFragment injectRegistrationVerifyFragment(
        RegistrationVerifyFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private RegistrationSMSFragment injectRegistrationSMSFragment(RegistrationSMSFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private AskForReviewsFragment injectAskForReviewsFragment(AskForReviewsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * The only fragment injector here that sets no analytics fields.
     */
    private SocialDiscoveryListFragment injectSocialDiscoveryListFragment2(
        SocialDiscoveryListFragment instance) {
      // A new SocialDiscoveryListAdapter is created for each injection, so adapters are never
      // shared between fragment instances.
      SocialDiscoveryListAdapterInjector.injectAdapter(instance, new SocialDiscoveryListAdapter());
      return instance;
    }

    /**
     * Base pair, then the upload helper (20) through ReviewEntryFieldInjector.
     */
    private ReviewEntryItemFragment injectReviewEntryPage(ReviewEntryItemFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      ReviewEntryFieldInjector.injectDependency(instance, appComponentImpl.uploadHelperProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private ReviewEntryContainerFragment injectReviewEntryContainerFragment(
        ReviewEntryContainerFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private SelectAccountsFragment injectSelectAccountsFragment(SelectAccountsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Base pair, then the upload helper (20), the same instance view model cases 23 and 32
     * receive.
     */
    private PostEntryFragment injectPostEntryFragment2(PostEntryFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      PostEntryFragmentFieldInjector.injectField(instance, appComponentImpl.uploadHelperProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private TaskCommentFragment injectTaskCommentFragment2(TaskCommentFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair, despite the Item name; it is used for ReviewEntryStepFragment.
     */
    private ReviewEntryStepFragment injectReviewEntryItem(ReviewEntryStepFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private ReviewDetailsFragment injectReviewDetailsFragment(ReviewDetailsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private SettingsPhoneFragment injectSettingsPhoneFragment(SettingsPhoneFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private CompanySelectionFragment injectCompanySelectionFragment2(CompanySelectionFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair; the type goes through BaseFragmentFieldInjector like the fragments.
     */
    private CampaignSelectionFragmentListener injectCampaignSelectionFragmentListener2(
        CampaignSelectionFragmentListener instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private CampaignEnrollmentSelectionFragment injectCampaignEnrollmentSelectionFragment2(
        CampaignEnrollmentSelectionFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private AddFeedFragment injectAddFeedFragment(AddFeedFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private ReviewsEditSmsTemplateFragment injectReviewsEditSmsTemplateFragment(
        ReviewsEditSmsTemplateFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * A dialog: it gets only the analytics manager, through BaseDialogInjector.
     */
    private PostEntryCancelDialog injectPostEntryDialog(PostEntryCancelDialog instance) {
      BaseDialogInjector.injectAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private SmsValidationFragment injectSmsValidationFragment2(SmsValidationFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private TaskListFragment injectTaskListFragment2(TaskListFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private NotificationLandingFragment injectNotificationLandingFragment(
        NotificationLandingFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Base pair plus a player.
     */
    private AttachmentItemFragment injectAttachmentItem(AttachmentItemFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      // exoPlayer() is unscoped, so each injected fragment gets the result of its own
      // PlayerProvider call and its own okHttpClient() call.
      AttachmentPlayerBinder.bindVideoPlayer(instance, appComponentImpl.exoPlayer());
      return instance;
    }

    /**
     * Uses BaseDialogInjector, so this base fragment type receives the analytics manager but no
     * tracker.
     */
    private BaseAnalyticsFragment injectBaseItem(BaseAnalyticsFragment instance) {
      BaseDialogInjector.injectAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private SettingsHomeFragment injectSettingsHomeFragment(SettingsHomeFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * A dialog: it gets only the analytics manager.
     */
    private ReviewEntryReviewerNameDialog injectReviewEntryReviewerNameDialog(
        ReviewEntryReviewerNameDialog instance) {
      BaseDialogInjector.injectAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Only the base pair.
     */
    private AutoPostSettingsFragment injectAutoPostSettingsFragment(
        AutoPostSettingsFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only the base pair. This is the last fragment injector.
     */
    private EnterMobileFragment injectEnterMobileFragment2(EnterMobileFragment instance) {
      BaseFragmentFieldInjector.setAnalyticsManager(instance, appComponentImpl.analyticsManagerProvider.get());
      BaseFragmentFieldInjector.setTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
      return instance;
    }
  }
}
