/*
 * Base fragment that injects ReviewEntryContainerFragment's fields with Hilt and hands out
 * Hilt-wrapped contexts, inflaters and view model factories. An attach calls the superclass and
 * builds the context wrapper once. Then inject fetches the generated component through the lazily
 * created, lock-guarded component manager and casts it to ReviewEntryContainerInjector. The
 * wrapper, the component manager and the injected flag are per-instance state that these steps
 * share.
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

/** Hilt augmented class to support {@link ReviewEntryContainerFragment} injection. */
public abstract class ReviewEntryContainerHiltFragment<T extends BaseViewModel> extends BaseVMFragment<T>
implements GeneratedComponentManager<Object> {

  /**
   * Set once from the first non-null super context; later getContext calls return this same
   * wrapper.
   */
  private ContextWrapper baseContextWrapper;

  private boolean disableGetContextFix;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * Guards inject so that repeated attaches inject the fields only once per instance.
   */
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  ReviewEntryContainerHiltFragment(Class<T> aClass) {
    super(aClass);
  }

  /** Creates the context wrapper on first use. */
  private void initContextWrapper() {
    if (baseContextWrapper == null) {
      baseContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only when the wrapper is made, so before that it is false.
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the component manager, creating it if needed. */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so that two racing threads create one manager, not two.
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
      // Flipped before the call, so an exception from injectFragment leaves it true and injection
      // is not tried again.
      injected = true;
      ((ReviewEntryContainerInjector) generatedComponent())
        .injectFragment(UnsafeCasts.<ReviewEntryContainerFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when both the super context and disableGetContextFix are absent. Otherwise it
    // returns the wrapper built earlier.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return baseContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes in the superclass default factory, so that factory is wrapped rather than replaced.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = baseContextWrapper;
    // Compares the activity behind an existing wrapper with the new activity and throws
    // IllegalStateException if they differ.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, which is what makes super.getContext non-null for the wrapper.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Returns the generated component of this fragment. */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
