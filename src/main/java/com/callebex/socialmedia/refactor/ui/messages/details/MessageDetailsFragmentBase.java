/*
 * Adds member injection, a wrapped context and a component-backed view model factory to the
 * message details fragment. Either onAttach overload first builds the context wrapper from the
 * host context, then calls inject(). inject() casts the lazily created component to
 * MessageDetailsFragmentInjector and fills the fragment's fields. getContext() and
 * onGetLayoutInflater() return contexts wrapped around this fragment. The wrapper, once built, is
 * kept for the life of the instance.
 */
package com.callebex.socialmedia.refactor.ui.messages.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseVMFragment;
import com.callebex.socialmedia.refactor.ui.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MessageDetailsFragmentBase<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Set on the first attach from the host context and never replaced afterwards;
   * onAttach(Activity) requires any later attach to share its activity.
   */
  private ContextWrapper baseContext;

  /**
   * Read together with the first wrap and decides what getContext() returns while the fragment has
   * no host context.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  MessageDetailsFragmentBase(Class<T> viewModelClass) {
    super(viewModelClass);
  }

  private void initContextWrapper() {
    // Skipped once a wrapper exists, so a second attach keeps the first wrapper and the flag read
    // with it.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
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

  // Member injection runs only once per fragment instance.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessageDetailsFragmentInjector) generatedComponent()).injectMessageDetailsFragment((MessageDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, unless disableGetContextFix was set at first wrap; then
    // the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return baseContext;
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
    ContextWrapper wrappedContext = baseContext;
    // A wrapper left by an earlier attach must belong to this same activity; otherwise the
    // fragment outlived its host and checkState throws.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the check, so a first attach with no wrapper passes it and then creates one.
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
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the superclass inflater with a new wrapper around this fragment, so views
    // inflated through it are tied to the fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
