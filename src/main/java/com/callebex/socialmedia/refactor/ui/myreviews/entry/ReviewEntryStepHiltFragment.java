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

/** Hilt augmented class to support {@link ReviewEntryStepFragment} injection. */
public abstract class ReviewEntryStepHiltFragment<T extends BaseViewModel> extends BaseVMFragment<T>
implements GeneratedComponentManager<Object> {

  /**
   * Built on the first attach and never replaced afterwards.
   */
  private ContextWrapper baseContextWrapper;

  /**
   * Derived from the super context when the wrapper is built. When true, getContext returns the
   * wrapper even with no super context.
   */
  private boolean disableGetContextFix;

  private final Object componentLock = new Object();

  /**
   * Volatile so that the unlocked read in getComponentManager sees either null or a finished
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Never reset, so ReviewEntryStepFragment fields are injected at most once per instance.
   */
  private boolean injected = false;

  ReviewEntryStepHiltFragment(Class<T> aClass) {
    super(aClass);
  }

  /** Creates the context wrapper on first use. */
  private void initContextWrapper() {
    if (baseContextWrapper == null) {
      baseContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the component manager, creating it if needed. */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The check repeats under the lock so that concurrent callers share one manager.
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
      // Flagged before the call because both onAttach overloads invoke this method. Later calls
      // skip injection.
      injected = true;
      ((ReviewEntryStepInjector) generatedComponent())
        .injectFragment(UnsafeCasts.<ReviewEntryStepFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no super context and disableGetContextFix is false. Otherwise it
    // returns the first wrapper.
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
    // Read before initContextWrapper, so the check judges a wrapper left from an earlier attach
    // against this activity. Null means a first attach.
    ContextWrapper wrapper = baseContextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Each call produces a new wrapper around the inflater, so inflated views use this fragment's
    // wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Returns the generated component of this fragment. */
  @Override
  public final Object generatedComponent() {
    // The component manager is created on the first call.
    return getComponentManager().generatedComponent();
  }
}
