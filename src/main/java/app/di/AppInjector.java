package app.di;

import com.callebex.socialmedia.AndroidApp;

/**
 * Injects the members of the application.
 */
public interface AppInjector {
  /**
   * HiltAppBase calls this at most once per application, guarded by its injected flag.
   */
  void inject(AndroidApp app);
}
