package com.callebex.socialmedia.refactor.ui.tasks.comments;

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

/**
 * Base for TaskCommentFragment. The object from generatedComponent() must implement TaskCommentFragmentInjector.
 */
public abstract class TaskCommentFragmentBase<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * vmClass is passed straight to BaseVMFragment. This class does not use it.
   */
  TaskCommentFragmentBase(Class<T> vmClass) {
    super(vmClass);
  }

  /**
   * Runs its body only once. disableGetContextFix is read from that same base context and never refreshed.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The field is volatile and creation is locked, so createComponentManager runs at most once.
   */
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

  /**
   * Creates a new component manager {@link FragmentComponentManager}. Override this method if you have a
   * custom component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component, at most once.
   */
  protected void inject() {
    // Set before injecting, so both onAttach overloads together inject once. If injection throws,
    // it is not retried.
    if (!injected) {
      injected = true;
      ((TaskCommentFragmentInjector) generatedComponent()).injectTaskCommentFragment((TaskCommentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns null when no base context is attached and disableGetContextFix is not set; otherwise
   * the component context wrapper.
   */
  @Override
  public Context getContext() {
    // Once disableGetContextFix is set, the cached wrapper is returned even after the base context is
    // gone.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity.
    ContextWrapper wrappedContext = contextWrapper;
    // Checked before initializeContext, so it compares against an earlier attach. On the first
    // attach the wrapper is null and it passes.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment get the context from FragmentComponentManager.createContextWrapper instead of the plain one.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
