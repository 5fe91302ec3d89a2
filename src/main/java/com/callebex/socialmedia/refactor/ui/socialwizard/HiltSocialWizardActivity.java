package com.callebex.socialmedia.refactor.ui.socialwizard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.a_2;

import z9.e_2;

public abstract class HiltSocialWizardActivity extends BaseActivity2
    implements z9.c_2 {
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it. The listener must be added
   * here, before the activity's context exists, or it would miss the dispatch.
   */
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

  /**
   * Double-checked locking. The volatile field publishes a fully built manager, and the lock keeps
   * it to one instance per activity.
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

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void inject() {
    // Later calls do nothing. The flag is never reset, so injection runs once per instance.
    if (!injected) {
      injected = true;
      ((SocialWizardActivityInjector) z())
            .inject((SocialWizardActivity) e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return x9.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object z() {
    return getComponentManager().z();
  }
}
