/*
 * Base activity for TasksActivity, built on BaseActivity2, that injects itself once through a
 * generated component. A context-available listener registered at construction triggers inject().
 * inject() lazily obtains the component manager, casts its component to TasksActivityInjector and
 * hands over itself cast to TasksActivity. A subclass of any other type fails that cast.
 */
package com.callebex.socialmedia.refactor.ui.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TasksActivityBase extends BaseActivity2 implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  TasksActivityBase() {
    // The listener must exist before the context-available event fires, so it is added during
    // construction.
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

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The null check is repeated inside the lock so two threads racing here still create
          // only one manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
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
      // The flag is marked first, so repeated listener calls inject at most once and a failed
      // injection is not attempted again.
      injected = true;
      ((TasksActivityInjector) generatedComponent()).injectTasksActivity((TasksActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's activity view-model factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
