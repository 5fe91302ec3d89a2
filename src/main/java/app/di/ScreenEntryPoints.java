package app.di;

import com.callebex.socialmedia.refactor.ui.main.MainActivityInjector;

/**
 * Groups the activity injectors and related interfaces of one generated component.
 */
public abstract class ScreenEntryPoints implements
  com.callebex.socialmedia.refactor.ui.askforreviews.AskForReviewsActivityInjector,
  com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivityInjector,
  com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity_GeneratedInjector,
  com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryActivity_GeneratedInjector,
  MainActivityInjector,
  com.callebex.socialmedia.refactor.ui.messages.MessagesActivityInjector,
  com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessActivityInjector,
  com.callebex.socialmedia.refactor.ui.myreviews.MyReviewsActivityInjector,
  com.callebex.socialmedia.refactor.ui.notification.NotificationActivityInjector,
  com.callebex.socialmedia.refactor.ui.publisher.PublisherActivityInjector,
  com.callebex.socialmedia.refactor.ui.register.RegistrationActivityInjector,
  com.callebex.socialmedia.refactor.ui.register.requested.RegistrationRequestedActivityInjector,
  com.callebex.socialmedia.refactor.ui.settings.SettingsActivityInjector,
  com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountActivityInjector,
  com.callebex.socialmedia.refactor.ui.socialdiscovery.SocialDiscoveryActivityInjector,
  com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardActivityInjector,
  com.callebex.socialmedia.refactor.ui.splash.RouterActivityInjector,
  com.callebex.socialmedia.refactor.ui.tasks.TasksActivityInjector,
  dagger.hilt.android.components.ActivityComponent,
  dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
  dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
  dagger.hilt.internal.GeneratedComponent {}
