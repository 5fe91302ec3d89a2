/*
 * Gives ReviewEntryItemFragment Hilt field injection, a Hilt-aware context and inflater, and a
 * view model factory from Hilt. Both onAttach overloads call the superclass first, then
 * initContextWrapper and inject. inject reaches the component through generatedComponent, which
 * goes through the lazily built component manager. getContext returns null while there is no super
 * context, and the stored wrapper once one has been seen.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry;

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

/** Hilt augmented class to support {@link ReviewEntryItemFragment} injection. */
public abstract class ReviewEntryItemHiltFragment<T extends BaseViewModel> extends BaseVMFragment<T>
implements GeneratedComponentManager<Object> {

  /**
   * Stays null until a super context is first available, then is never swapped.
   */
  private ContextWrapper baseContextWrapper;

  private boolean disableGetContextFix;

  private final Object componentLock = new Object();

  /**
   * Volatile because of the unlocked first check in getComponentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  ReviewEntryItemHiltFragment(Class<T> aClass) {
    super(aClass);
  }

  /** Creates the context wrapper on first use. */
  private void initContextWrapper() {
    if (baseContextWrapper == null) {
      baseContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Example: after detach, super.getContext is null; if this flag read true, getContext keeps
      // returning the old wrapper instead of null.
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
    // An overridable hook; getComponentManager calls it at most once per instance.
    return new FragmentComponentManager(this);
  }

  /** Runs Hilt field injection once. */
  protected void inject() {
    if (!injected) {
      // Set first, so a failed injection is not retried on a later attach.
      injected = true;
      ((ReviewEntryItemInjector) generatedComponent())
        .injectFragment(UnsafeCasts.<ReviewEntryItemFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the super context is null and disableGetContextFix is false. Otherwise it
    // returns the stored wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return baseContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Takes the superclass default factory as an argument, so that factory is wrapped, not
    // dropped.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = baseContextWrapper;
    // Compares the activity behind the stored wrapper with the new activity and throws if they
    // differ.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // If both onAttach overloads run, the injected flag makes this second inject call do nothing.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Builds a fresh wrapper around the inflater's context on each call, so inflated views resolve
    // against this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Returns the generated component of this fragment. */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
