package com.callebex.socialmedia.refactor.ui.tasks.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseVMFragment;
import com.callebex.socialmedia.refactor.ui.BaseViewModel;

import dagger.hilt.android.internal.managers.f_2;

import z9.c_2;
import z9.d_2;
import z9.e_2;

/**
 * Base for TaskDetailsFragment. The object from z() must implement TaskDetailsFragmentInjector.
 */
public abstract class TaskDetailsFragmentBase<T extends BaseViewModel> extends BaseVMFragment<T> implements c_2 {
  private volatile f_2 componentManager;

  private ContextWrapper contextWrapper;

  private boolean parentIsHilt;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * vmClass is passed straight to BaseVMFragment. This class does not use it.
   */
  TaskDetailsFragmentBase(Class<T> vmClass) {
    super(vmClass);
  }

  /**
   * Runs its body only once. parentIsHilt is read from that same base context and never refreshed.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      parentIsHilt = u9.a_2.a(super.getContext());
    }
  }

  /**
   * The field is volatile and creation is locked, so createComponentManager runs at most once.
   */
  public final f_2 getComponentManager() {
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
   * Creates a new component manager {@link f_2}. Override this method if you have a
   * custom component manager.
   */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * Injects this fragment through the generated component, at most once.
   */
  protected void inject() {
    // Set before injecting, so both onAttach overloads together inject once. If injection throws,
    // it is not retried.
    if (!injected) {
      injected = true;
      ((TaskDetailsFragmentInjector) z()).injectTaskDetailsFragment((TaskDetailsFragment) e_2.a(this));
    }
  }

  /**
   * Returns null when no base context is attached and parentIsHilt is not set; otherwise
   * the component context wrapper.
   */
  @Override
  public Context getContext() {
    // Once parentIsHilt is set, the cached wrapper is returned even after the base context is
    // gone.
    if (super.getContext() == null && !parentIsHilt) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return x9.a_2.b(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity.
    ContextWrapper wrappedContext = contextWrapper;
    // Checked before initializeContext, so it compares against an earlier attach. On the first
    // attach the wrapper is null and it passes.
    d_2.c(
        wrappedContext == null || f_2.d(wrappedContext) == activity,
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
    // Views inflated through this fragment get the context from f_2.c instead of the plain one.
    return cloneInContext.cloneInContext(f_2.c(cloneInContext, this));
  }

  @Override
  public final Object z() {
    return getComponentManager().z();
  }
}
