/*
 * Base for web-view fragments built on BaseVMFragment that gets its dependencies from Hilt on
 * attach. The first attach wraps the host context, then the component from a lazily built
 * FragmentComponentManager is cast to AddAccountWebViewInjector and injects this fragment a single
 * time. getContext and the layout inflater hand out contexts wrapped around this fragment, and
 * default view-model creation runs through DefaultViewModelFactories. The wrapper, the flag and
 * the injected marker belong to each instance and persist after the first attach.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add;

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

public abstract class BaseWebViewFragment<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
    private boolean disableGetContextFix;

    private ContextWrapper contextWrapper;

    private boolean injected;

    /**
     * Volatile so that a manager assigned inside the synchronized block is seen fully constructed
     * by threads reading it without the lock.
     */
    private volatile FragmentComponentManager componentManager;

    BaseWebViewFragment(Class<T> clz) {
        super(clz);
    }

    /**
     * Creates the wrapper once per instance. disableGetContextFix takes its value only on this first call.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the outer read skips locking once built, and the inner read
        // stops two racing first calls from each making a manager.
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
            // Because the marker is set before injecting, further attaches and re-entrant calls
            // skip injection, and an inject that throws is not retried.
            injected = true;
            ((AddAccountWebViewInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before any attach the flag is still false, so a null host context returns null. After a
        // first attach that read the flag as true, the old wrapper is returned even with no host.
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
        // A repeat attach has to come from the activity the wrapper was made for; a different
        // activity makes the check below fail.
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
        // Every call clones the inflater around a new wrapper, so inflated views get a context
        // bound to this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Private monitor used only by componentManager(), so other code cannot hold it.
     */
    private final Object componentManagerLock = new Object();
}
