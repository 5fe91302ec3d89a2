/*
 * Abstract view-model fragment that owns a Hilt FragmentComponentManager and uses it to inject a
 * PostPrivacyFragment's members through PostPrivacyComponent. The manager is built lazily, and
 * generatedComponent returns the component that manager holds. On attach, the superclass runs
 * first, then a ContextWrapper over the host context is built once and injection happens once.
 * getContext and the layout inflater expose that wrapped context, and the default view-model
 * factory is routed through Hilt.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.privacy;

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

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PostPrivacyFragmentBase<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a thread which sees a non-null value in the unlocked check also sees a fully
   * built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Built once and reused; onAttach(Activity) reads it to check that the fragment has not moved to
   * another activity.
   */
  private ContextWrapper baseContext;

  private boolean disableGetContextFix;

  private void ensureContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Called only from componentManager, under the lock; a subclass may override it to supply a
   * different manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private boolean injected = false;

  // Injects the fragment's members only once.
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a repeat call during or after injection does nothing; if inject
      // throws, it is not retried.
      injected = true;

      ((PostPrivacyComponent) generatedComponent()).inject((PostPrivacyFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Package-private, so only this package can extend it; the view-model class goes to
   * BaseVMFragment.
   */
  PostPrivacyFragmentBase(Class<T> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public Context getContext() {
    // Returns null rather than wrapping an absent host context when disableGetContextFix is false.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when a host context exists or the fix is disabled; after the first such call the
    // same wrapper is returned.
    ensureContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Wraps the superclass default factory, so view models can be built through this fragment's
    // component, with the superclass factory as the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = baseContext;
    // The first attach passes because the wrapper is still null; a later attach to a different
    // activity makes checkState throw.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
