/*
 * Connects an activity to a Dagger Hilt component and injects it once. The constructor registers a
 * listener that calls injectIfNeeded when the activity gains a context. That method fetches the
 * component through generatedComponent, which builds a single ActivityComponentManager on first
 * use. It casts the component to NotificationActivityInjector and injects this activity as a
 * NotificationActivity. The default view model factory is also routed through Hilt.
 */
package com.callebex.socialmedia.refactor.ui.notification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class NotificationActivityBase extends BaseActivity2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so that a thread skipping the lock in getComponentManager still sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection starts, so a later context callback or subclass call never injects a
   * second time.
   */
  private boolean injected = false;

  NotificationActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          // The second null check inside the lock stops two racing threads from each creating a
          // manager.
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Inject the Activity if it hasn't been injected yet.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((NotificationActivityInjector) generatedComponent()).injectActivity(
          (NotificationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
