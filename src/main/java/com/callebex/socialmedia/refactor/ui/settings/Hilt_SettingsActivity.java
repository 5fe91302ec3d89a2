/*
 * Base class for SettingsActivity that injects dependencies through the activity's component. The
 * constructor registers a context-available listener whose callback calls inject(), which casts
 * the component to SettingsActivityInjector and injects the subclass once, guarded by the injected
 * flag. componentManager builds a single ActivityComponentManager under a lock, and the default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.callebex.socialmedia.refactor.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingsActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {
  /**
   * volatile, so threads that read it without locking see only a fully assigned manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so any later callback or direct inject call does nothing.
   */
  private boolean injected = false;

  Hilt_SettingsActivity() {
    super();
    // Done in the constructor, so the listener is already in place before the activity receives a
    // context.
    registerContextListener();
  }

  // Injects as soon as a context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SettingsActivity.this.inject();
      }
    });
  }

  /**
   * Returns the component manager, creating it lazily on first use.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock keeps two racing threads from creating separate
        // managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This can be overridden to return a different implementation.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects this activity through the generated component, only once.
  protected void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the component implements SettingsActivityInjector.
      SettingsActivityInjector injector = ((SettingsActivityInjector) generatedComponent());
      injector.inject(UnsafeCasts.<SettingsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is kept as the delegate of Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
