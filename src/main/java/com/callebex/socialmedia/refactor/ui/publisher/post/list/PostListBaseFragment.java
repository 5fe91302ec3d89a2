/*
 * Abstract view-model fragment that owns a Hilt FragmentComponentManager and uses it to inject a
 * BasePostListFragment's members when it attaches. The manager is created lazily under a lock, and
 * generatedComponent returns the component that manager holds. Each onAttach calls the superclass
 * first, then builds a ContextWrapper over the host context once and injects once. getContext and
 * onGetLayoutInflater hand out that wrapped context, so later lookups go through this fragment's
 * component, and the default view-model factory is routed through Hilt as well.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseVMFragment;
import com.callebex.socialmedia.refactor.ui.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PostListBaseFragment<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a thread which sees a non-null value in the unlocked check in
   * componentManager also sees a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager cachedComponentManager;

  /**
   * A private monitor, so outside code that locks on the fragment itself cannot block component
   * creation.
   */
  private final Object componentLock = new Object();

  /**
   * Built once by ensureContext and then reused; onAttach(Activity) also reads it to check that
   * the fragment has not moved to another activity.
   */
  private ContextWrapper baseContext;

  private boolean disableGetContextFix;

  private void ensureContext() {
    if (baseContext == null) {
      baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Lazily creates the component manager with double-checked locking.
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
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
   * Called only from componentManager, under the lock; a subclass can override it to supply a
   * different manager.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  private boolean injected = false;

  // Injects the fragment's members only once.
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a repeat call during or after injection does nothing; if inject
      // throws, it is not retried.
      injected = true;

      ((BasePostListComponent) generatedComponent()).inject((BasePostListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Package-private, so only classes in this package can extend it; the view-model class is passed
   * on to BaseVMFragment.
   */
  PostListBaseFragment(Class<T> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public Context getContext() {
    // With no host context and disableGetContextFix false, this returns null instead of wrapping a null
    // context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when a host context exists or the fix is disabled; the wrapper is built on the first
    // such call and returned unchanged after that.
    ensureContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = baseContext;
    // On the first attach the wrapper is still null and the check passes; on a later attach it
    // must resolve to the same activity, or checkState throws with this message.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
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
    // The clone wraps the inflater's own context with this fragment, so views it inflates see the
    // component-aware context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
