package com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f_2;

import z9.e_2;

public abstract class HiltSocialNetworkSelectionFragment extends Fragment
    implements z9.c_2 {
  private ContextWrapper componentContext;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  HiltSocialNetworkSelectionFragment() {
    super();
  }

  HiltSocialNetworkSelectionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs its body only while componentContext is null. The flag is read at the same moment and
   * kept afterwards.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = u9.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null and this returns null, unless the stored flag is
    // true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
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

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * Both onAttach overloads call this. The never-reset flag means a reattached fragment is not
   * injected again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
            ((SocialNetworkSelectionFragmentInjector) z()).inject((SocialNetworkSelectionFragment) e_2.a(this));
    }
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
    ContextWrapper wrappedContext = componentContext;
    // Compares with the first attach. componentContext is never cleared, so only the same activity
    // passes.
    z9.d_2.c(
        wrappedContext == null || f_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone so the host's inflater is not modified. Only this fragment's inflation uses
    // f_2.c's context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public final Object z() {
    return getComponentManager().z();
  }
}
