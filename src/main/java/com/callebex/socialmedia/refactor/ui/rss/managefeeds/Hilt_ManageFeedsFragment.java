/*
 * Base class for ManageFeedsFragment that ties dependency injection to the fragment lifecycle. On
 * attach, initializeComponentContext wraps the host context once, and then inject() casts the
 * component to ManageFeedsFragmentInjector and injects the subclass, at most once per instance.
 * getContext, the layout inflater and the default ViewModel factory all go through that wrapper or
 * Hilt helpers, so code inside the fragment reaches the component. The component manager is built
 * lazily under a lock, so threads that race to it share one instance.
 */
package com.callebex.socialmedia.refactor.ui.rss.managefeeds;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseVMFragment;
import com.callebex.socialmedia.refactor.ui.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ManageFeedsFragment<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Wrapped host context, null until the first initializeComponentContext call; nothing here
   * resets it afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so that a manager written inside the lock is seen fully built by threads that read it
   * without locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so repeated attach calls and re-entrant inject calls do nothing.
   */
  private boolean injected = false;

  /**
   * Read at the same moment componentContext is built and false until then, which is why
   * getContext returns null before the first attach.
   */
  private boolean disableGetContextFix;
  /**
   * Package-private, so only classes in this package can extend it; the view model class is handed
   * up to BaseVMFragment.
   */
  Hilt_ManageFeedsFragment(Class<T> clazz) {
    super(clazz);
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper; it reads super.getContext(), because the overridden
    // getContext would call back into this method and recurse.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it lazily on first use.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This can be overridden to return a different implementation.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects this fragment through the generated component, only once.
  protected void inject() {
    if (!injected) {
      injected = true;
      // The component must implement ManageFeedsFragmentInjector, or this cast throws
      // ClassCastException.
      ManageFeedsFragmentInjector injector = ((ManageFeedsFragmentInjector) generatedComponent());
      injector.inject(UnsafeCasts.<ManageFeedsFragment>unsafeCast(this));
    }
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // Example: before any attach, super.getContext() is null and disableGetContextFix is still
    // false, so null is returned; after detach with the flag read as disabled, the cached wrapper
    // is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the base factory as the delegate to Hilt's fragment factory rather than replacing it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the wrapper was already built around a different activity, as with a fragment
    // kept across activities; a first attach passes because componentContext is still null.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // If both onAttach overloads run for one attach, the injected flag turns the second inject
    // call into a no-op.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around this fragment, so views inflated here get a context tied
    // to the fragment rather than the bare host context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager(), so the first call here also creates the manager.
    return componentManager().generatedComponent();
  }
}
