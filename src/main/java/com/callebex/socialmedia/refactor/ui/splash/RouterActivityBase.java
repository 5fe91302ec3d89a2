package com.callebex.socialmedia.refactor.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

import z9.c_2;
import z9.e_2;

/**
 * Base for RouterActivity. Injection happens once, from the first context-available callback.
 */
public abstract class RouterActivityBase extends AppCompatActivity implements c_2 {
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registered in the constructor so the listener exists before the activity's context becomes
   * available.
   */
  RouterActivityBase() {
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
    // Guards against repeated context callbacks. It is set first, so a failed injection is not
    // retried.
    if (!injected) {
      injected = true;
      ((RouterActivityInjector) z()).injectRouterActivity((RouterActivity) e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return x9.a_2.a(this,
        super.getDefaultViewModelProviderFactory());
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

  @Override
  public final Object z() {
    return getComponentManager().z();
  }
}
