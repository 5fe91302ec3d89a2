/*
 * Adds member injection and a component-backed view model factory to the messages activity. The
 * listener added in the constructor calls inject() when a context first becomes available.
 * inject() gets the component through getComponentManager(), casts it to MessagesActivityInjector
 * and fills the activity's fields. The manager behind generatedComponent() is built lazily and
 * only once, under componentLock.
 */
package com.callebex.socialmedia.refactor.ui.messages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

public abstract class MessagesActivityBase extends BaseActivity2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile because getComponentManager() reads it outside the lock; without it a thread could
   * see a half-built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  MessagesActivityBase() {
    // Hooking injection to context availability means it happens before subclass code reads
    // injected fields.
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked inside the lock so a thread that waited does not replace a manager another
        // thread just created.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  // Member injection runs only once, when the context first becomes available.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessagesActivityInjector) generatedComponent()).injectMessagesActivity((MessagesActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in and wrapped, so view models for this activity can get
    // dependencies from the component.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
