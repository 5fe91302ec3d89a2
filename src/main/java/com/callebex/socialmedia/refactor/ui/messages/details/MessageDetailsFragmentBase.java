package com.callebex.socialmedia.refactor.ui.messages.details;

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
 * The cast in inject() only works when the concrete subclass is MessageDetailsFragment; the view
 * model class is passed on to BaseVMFragment.
 */
public abstract class MessageDetailsFragmentBase<T extends BaseViewModel> extends BaseVMFragment<T> implements c_2 {
  private ContextWrapper baseContext;

  private boolean disableGetContext;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  MessageDetailsFragmentBase(Class<T> viewModelClass) {
    super(viewModelClass);
  }

  private void initContextWrapper() {
    // The wrapper and flag are fixed by the first context seen, and later calls keep both
    // unchanged.
    if (baseContext == null) {
      baseContext = f_2.b(super.getContext(), this);
      disableGetContext = u9.a_2.a(super.getContext());
    }
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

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

  // Member injection runs only once per fragment instance.
  protected void inject() {
    // The flag is set before the call, so a second attach cannot reinject.
    if (!injected) {
      injected = true;
      ((MessageDetailsFragmentInjector) z()).injectMessageDetailsFragment((MessageDetailsFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, unless disableGetContext was set at first wrap; then
    // the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return x9.a_2.b(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is read before it is rebuilt, so reattaching to a different activity fails this
    // check.
    ContextWrapper wrappedContext = baseContext;
    d_2.c(wrappedContext == null || f_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads inject, and the injected flag stops the second call from repeating
    // it.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // This returns a clone, so the inflater from super is left unchanged.
    return result.cloneInContext(f_2.c(result, this));
  }

  @Override
  public final Object z() {
    return getComponentManager().z();
  }
}
