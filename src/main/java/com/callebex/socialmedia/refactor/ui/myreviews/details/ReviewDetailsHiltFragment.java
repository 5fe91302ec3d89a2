/*
 * Base fragment that gives ReviewDetailsFragment Hilt field injection and routes its context,
 * layout inflater and default view model factory through Hilt. On attach, the superclass attaches
 * first. Then initContextWrapper wraps the host context once, and inject gets the component
 * through getComponentManager and generatedComponent to fill the fields. The component manager is
 * created lazily, guarded by a lock, and shared by every caller.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.details;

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

/** Hilt augmented class to support {@link ReviewDetailsFragment} injection. */
public abstract class ReviewDetailsHiltFragment<T extends BaseViewModel> extends BaseVMFragment<T>
implements GeneratedComponentManager<Object> {

  /**
   * Null until a super context is first available, and never replaced after that, so it keeps
   * wrapping the context from the first attach.
   */
  private ContextWrapper baseContextWrapper;

  private boolean disableGetContextFix;

  private final Object componentLock = new Object();

  /**
   * Volatile so a thread that skips the lock still sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Set before the injector call, so if injection throws it is not tried again.
   */
  private boolean injected = false;

  ReviewDetailsHiltFragment(Class<T> aClass) {
    super(aClass);
  }

  /** Creates the context wrapper on first use. */
  private void initContextWrapper() {
    if (baseContextWrapper == null) {
      baseContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only here, so until the wrapper exists it stays false and getContext
      // returns null whenever the super context is null.
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the component manager, creating it if needed. */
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

  /** Creates the internal component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Runs Hilt field injection once. */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReviewDetailsInjector) generatedComponent())
        .injectFragment(UnsafeCasts.<ReviewDetailsFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no super context and disableGetContextFix is false.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return baseContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = baseContextWrapper;
    // Throws IllegalStateException if a wrapper already exists for a different activity than the
    // one being attached.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // This comes after super.onAttach, which makes super.getContext non-null for the wrapper.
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
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Wraps the inflater's own context anew on each call, so inflated views resolve against this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Returns the generated component of this fragment. */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
