package com.callebex.socialmedia.refactor.ui.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.a_2;

import z9.c_2;
import z9.e_2;

/**
 * Base for TasksActivity on top of BaseActivity2. Injection happens once, on the first context
 * callback.
 */
public abstract class TasksActivityBase extends BaseActivity2 implements c_2 {
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registered in the constructor so it is in place before the context becomes available.
   */
  TasksActivityBase() {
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
   * Volatile field plus lock: createComponentManager runs at most once across threads.
   */
  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link a_2}. Override this method if you have a
   * custom component manager.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Injects this activity through the generated component, at most once.
   */
  protected void inject() {
    // Set before injecting, so repeated callbacks inject once and a failed injection is not
    // retried.
    if (!injected) {
      injected = true;
      ((TasksActivityInjector) z()).injectTasksActivity((TasksActivity) e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return x9.a_2.a(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object z() {
    return getComponentManager().z();
  }
}
