/*
 * Hilt injection base for a view-model fragment whose concrete type is RegistrationVerifyFragment.
 * On attach it builds a context wrapper, then casts the lazily created component to
 * RegistrationVerifyInjector and injects the fragment. The wrapper, the component manager and the
 * injected flag are per-instance state, each set once and reused on later attaches. getContext,
 * onGetLayoutInflater and the default view model factory all hand out Hilt-wrapped versions of
 * what the superclass provides.
 */
package com.callebex.socialmedia.refactor.ui.register.verify;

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

public abstract class RegistrationVerifyFragmentBase<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
    // Android injection

    // The ContextWrapper for this fragment.
    private ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper. If true, getContext returns the stale wrapper after
     * detach instead of null.
     */
    private boolean disableGetContextFix;
    /**
     * Builds the wrapper only on the first call. Later attaches reuse it, and disableGetContextFix keeps
     * its first value.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    // Lazily initialized
    private volatile FragmentComponentManager componentManager;

    // Guards the lazy creation of the component manager.
    private final Object componentLock = new Object();

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Holds whether this fragment has been injected.
    private boolean injected = false;

    /**
     * Does the injection of this fragment, once.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Flagged first, so injection is never retried, even when the inject call below fails.
            injected = true;
            ((RegistrationVerifyInjector) generatedComponent())
                    .inject(
                            UnsafeCasts.<RegistrationVerifyFragment>unsafeCast(this));
        }
    }

    /**
     * Package-private constructor: subclasses must live in this package. The view model class is
     * forwarded to BaseVMFragment.
     */
    RegistrationVerifyFragmentBase(Class<T> _vm) {
        super(_vm);
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the manager. The returned component is what injectIfNeeded casts to
        // RegistrationVerifyInjector.
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Only the first caller to take componentLock creates the manager. The volatile write
            // makes it visible to other threads without the lock.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // A null base context gives null unless the fix flag is set. The flag stays false until a
        // wrapper exists, so before the first attach this is always null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Compares the previous wrapper's activity with the new one before initContextWrapper
        // runs. A different activity means a retained fragment, and the check throws
        // IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload (wrapper, then injection) but without the activity
        // check.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the default inflater's context with Hilt's wrapper, so inflated views get a
        // context tied to this fragment.
        return defaultInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

}
