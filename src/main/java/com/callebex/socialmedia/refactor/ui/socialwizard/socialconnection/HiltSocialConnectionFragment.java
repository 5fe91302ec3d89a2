/*
 * Hilt base for SocialNetworkConnectionFragment that sits on BaseSocialAccountFragment and keeps
 * its view model type parameter. It adds one-time member injection and a component-aware context.
 * Attaching wraps the host context once via FragmentComponentManager and then calls inject(),
 * which casts the lazily created generated component to SocialConnectionFragmentInjector and
 * injects this instance. getContext, the view model factory and the layout inflater all go through
 * Hilt wrappers built from the same fragment.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialconnection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseViewModel;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.BaseSocialAccountFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSocialConnectionFragment<T extends BaseViewModel> extends BaseSocialAccountFragment<T>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The view model class goes straight to BaseSocialAccountFragment, and this layer adds no state
   * of its own during construction.
   */
  HiltSocialConnectionFragment(Class<T> viewModelClass) {
    super(viewModelClass);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // disableGetContextFix is set only inside initializeComponentContext, so before the first
    // attach a null base context always yields null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  /**
   * A single run guarded by the injected flag, which is set before the component cast and call.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
            ((SocialConnectionFragmentInjector) generatedComponent()).inject((SocialNetworkConnectionFragment) UnsafeCasts.unsafeCast(this));
    }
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
    ContextWrapper wrappedContext = componentContext;
    // componentContext survives detach, so only a reattach whose activity matches the wrapper's
    // activity passes.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper around the inflater's context, leaving the original
    // inflater as it was.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
