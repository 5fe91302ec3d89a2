/*
 * Hooks PublisherActivity into Hilt. The constructor registers a listener that injects the
 * activity once its context exists. Injection goes through the component supplied by a lazily
 * built, thread-safe ActivityComponentManager, which also backs generatedComponent(). The default
 * view-model factory is routed through Hilt.
 */
package com.callebex.socialmedia.refactor.ui.publisher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PublisherActivity extends BaseActivity2
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked read in getComponentManager sees a fully built manager from any
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PublisherActivity() {
    // Registered at construction, so injection needs no call from subclasses.
    setupInjection();
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set before injecting, so a second context event or a reentrant call during injection does
      // nothing; if injection throws, it is not retried.
      injected = true;
      ((PublisherActivityInjector) generatedComponent()).injectPublisherActivity(UnsafeCasts.<PublisherActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the generated component of this activity. */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
