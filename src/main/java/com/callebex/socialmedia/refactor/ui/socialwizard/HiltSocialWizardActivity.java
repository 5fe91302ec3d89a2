/*
 * Base activity that gives the social wizard activity Hilt field injection. The constructor hooks
 * a listener, and once a context exists it calls inject(). inject() gets the generated component
 * from getComponentManager(), which builds it lazily, once, under componentLock. It casts the
 * component to SocialWizardActivityInjector and injects this instance as a SocialWizardActivity.
 * The injected flag limits this to one run per instance.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSocialWizardActivity extends BaseActivity2
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile, so the double-checked creation in getComponentManager hands other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltSocialWizardActivity() {
    registerContextListener();
  }

  // Injection runs as soon as the activity's context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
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
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The flag is set before the cast and call, so a later call does nothing even if the first one
   * threw.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SocialWizardActivityInjector) generatedComponent())
            .inject((SocialWizardActivity) UnsafeCasts.unsafeCast(this));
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
