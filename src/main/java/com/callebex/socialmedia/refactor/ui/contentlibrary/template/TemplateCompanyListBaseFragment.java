/*
 * Adds Hilt injection to a view-model fragment. The first attach wraps the host context, one
 * FragmentComponentManager is built lazily, and the concrete TemplateCompanyListFragment is
 * injected through TemplateCompanyListInjector once. getContext and onGetLayoutInflater hand out
 * wrappers tied to this fragment, and the default view-model factory is routed through Hilt. The
 * wrapper is kept after the first attach, so a later attach to a different activity fails a state
 * check.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary.template;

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

public abstract class TemplateCompanyListBaseFragment<T extends BaseViewModel> extends BaseVMFragment<T>
        implements GeneratedComponentManager<Object> {
  /**
   * Set once by initializeContext and never cleared, so it stays bound to the first host context.
   */
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  TemplateCompanyListBaseFragment(Class<T> clazz) {
    super(clazz);
  }

  /**
   * Uses super.getContext() because the overridden getContext calls this method and would
   * otherwise recurse.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
		contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
		fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
	}
  }

  /**
   * Returns the generated component held by the component manager.
   *
   * @see #inject()
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double checked locking to ensure one component manager instance.
    if (componentManager == null) {
      // createComponentManager runs at most once, and volatile makes the finished manager visible
      // to other threads.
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
   * Injects the Fragment if it hasn't been injected yet.
   */
  protected void inject() {
    // The component must implement TemplateCompanyListInjector and this object must be a
    // TemplateCompanyListFragment, or the casts throw ClassCastException.
    if (!injected) {
      injected = true;
      ((TemplateCompanyListInjector) generatedComponent()).injectTemplateCompanyListFragment((TemplateCompanyListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // The flag starts false, so before any attach a detached fragment returns null; once the flag
    // is set, the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeContext so the check compares against the wrapper from a previous
    // attach; on the first attach it is null and the check passes.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater LayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see a context wrapped for this fragment.
    return LayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(LayoutInflater, this));
  }
}
