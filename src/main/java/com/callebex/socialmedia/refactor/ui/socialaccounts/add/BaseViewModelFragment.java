/*
 * Base for social-account fragments with a typed view model that gets its dependencies from Hilt
 * on attach. The first attach creates a context wrapper; the component from a lazily built
 * FragmentComponentManager is cast to AddOtherAccountInjector and injects this fragment only once.
 * getContext and onGetLayoutInflater return contexts wrapped around this fragment, and the default
 * view-model factory goes through DefaultViewModelFactories. The wrapper, the flag and the
 * injected marker are instance state set on the first attach and kept afterwards.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseViewModelFragment<T extends BaseViewModel> extends BaseSocialAccountFragment<T> implements GeneratedComponentManager<Object> {
    private boolean disableGetContextFix;

    private ContextWrapper contextWrapper;

    private boolean injected;

    /**
     * Declared volatile so a reader outside the lock never sees a manager reference before its
     * construction is complete.
     */
    private volatile FragmentComponentManager componentManager;

    BaseViewModelFragment(Class<T> clz) {
        super(clz);
    }

    /**
     * Creates the wrapper once per instance. disableGetContextFix is set only here, so the flag keeps its
     * value from the first attach.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The first check avoids locking once the manager exists, and the second, under the lock,
        // keeps two threads from both creating it.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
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

    protected void injectIfNeeded() {
        if (!injected) {
            // Setting the marker before the call means repeated attaches or re-entrant calls
            // inject at most once, even when inject throws.
            injected = true;
            ((AddOtherAccountInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no attach yet the flag is false, so a missing host context gives null. If the first
        // attach read the flag as true, the stored wrapper is returned even after the host is
        // gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper must belong to the activity now attaching; if an earlier attach used another
        // activity, the precondition fails with the message below.
        boolean sameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is built around the inflater on every call, so views inflated here
        // resolve to this fragment's context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Monitor private to this instance, used only by componentManager() to guard manager creation.
     */
    private final Object componentManagerLock = new Object();
}
