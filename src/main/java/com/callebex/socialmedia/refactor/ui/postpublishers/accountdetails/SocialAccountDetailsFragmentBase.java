/*
 * Connects a social-account fragment to a Dagger Hilt component and injects it once, when it
 * attaches. Each onAttach overload first wraps the host context in a ContextWrapper that carries
 * this fragment, then calls inject. inject casts the lazily created component to
 * SocialAccountDetailsFragmentInjector and injects this fragment as a
 * SocialAccountDetailsFragment. The overridden getContext, onGetLayoutInflater and view model
 * factory all pass through Hilt, so anything reached from the fragment resolves against its
 * component.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseViewModel;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.BaseSocialAccountFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class SocialAccountDetailsFragmentBase<T_T extends BaseViewModel> extends BaseSocialAccountFragment<T_T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile and paired with the lock in getComponentManager, so exactly one manager is built and
   * other threads see it fully constructed.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Set before the injector runs, so an onAttach after a detach and reattach does not inject the
   * same instance again.
   */
  private boolean injected = false;

  SocialAccountDetailsFragmentBase(Class<T_T> clazz) {
    super(clazz);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is captured only alongside the first wrapper; later attaches keep both the old
      // wrapper and the old flag value.
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SocialAccountDetailsFragmentInjector) generatedComponent()).injectFragment(
          (SocialAccountDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null, and unless the flag disables this check the
    // method returns null instead of the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Fails with IllegalStateException when an existing wrapper belongs to another activity, since
    // the cached wrapper would otherwise keep pointing at the first host.
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a wrapper carrying this fragment, so inflated views can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
