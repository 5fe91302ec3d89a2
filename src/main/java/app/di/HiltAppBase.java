/*
 * Application base that builds a dependency component with itself as context and injects its own
 * fields once, at onCreate.
 */
package app.di;

import android.app.Application;

import com.callebex.socialmedia.AndroidApp;

import di.ApplicationComponent;

public abstract class HiltAppBase extends Application
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Guards injectIfNeeded so fields are injected at most once per instance.
   */
  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
      new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          return ApplicationComponent.builder()
          .applicationContextModule(
              new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltAppBase.this))
          .build();
        }
      }
  );

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so fields are set before Application.onCreate runs.
    injectIfNeeded();
    super.onCreate();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so later calls skip even if inject threw. The AndroidApp cast throws
      // ClassCastException for any other subclass.
      injected = true;
      ((AppInjector) generatedComponent()).inject((AndroidApp) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
