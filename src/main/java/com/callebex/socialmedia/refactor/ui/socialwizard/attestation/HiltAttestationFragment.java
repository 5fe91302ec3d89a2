/*
 * Base fragment that runs Hilt member injection for SocialWizardAttestationFragment and serves a
 * component-aware context. On attach, initializeComponentContext wraps the host context once
 * through FragmentComponentManager. inject() then fetches the lazily created generated component,
 * casts it to AttestationFragmentInjector and injects this instance. getContext hands out the
 * wrapped context instead of the raw one, and the layout inflater is cloned over a similar
 * wrapper. componentContext and the injected flag are set once and kept for the fragment's life.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.attestation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAttestationFragment extends Fragment
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Read from the host context when the wrapper is built. Until then it stays false, so getContext
   * returns null whenever the base context is null.
   */
  private boolean disableGetContextFix;

  HiltAttestationFragment() {
    super();
  }

  HiltAttestationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the flag true, a detached fragment still returns the cached wrapper, which stays
    // non-null once built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Runs at most once. Both onAttach overloads call it, and the flag is set before the cast, so a
   * failing cast is not retried.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
            ((AttestationFragmentInjector) generatedComponent()).inject((SocialWizardAttestationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // componentContext is never cleared. A later attach passes only if FragmentComponentManager.findActivity of the first one is
    // this same activity.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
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
    // The inflater is cloned, not changed, so only views inflated for this fragment see FragmentComponentManager.createContextWrapper's
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
