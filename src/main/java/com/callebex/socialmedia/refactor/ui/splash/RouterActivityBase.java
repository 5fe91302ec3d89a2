/*
 * Base activity that injects its subclass through a generated component. The constructor registers
 * a listener that calls inject() when the context becomes available. inject() builds the component
 * manager on first use, casts the generated component to RouterActivityInjector and passes itself
 * as a RouterActivity, so any subclass other than RouterActivity fails that cast.
 */
package com.callebex.socialmedia.refactor.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RouterActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  RouterActivityBase() {
    // Registered in the constructor so the listener exists before any context-available event is
    // dispatched.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Creates a new component manager {@link ActivityComponentManager}. Override this method if you have a
   * custom component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity through the generated component, at most once.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a second dispatch is skipped and a throwing
      // injection is not retried.
      injected = true;
      ((RouterActivityInjector) generatedComponent()).injectRouterActivity((RouterActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the factory from the superclass.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check makes createComponentManager run only once.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
