/*
 * Base for social-account fragments that takes its dependencies from Hilt when it attaches. On
 * attach it wraps the host context once, then gets the component from a lazily built
 * FragmentComponentManager, casts it to AddAccountInjector and injects this fragment a single
 * time. getContext and onGetLayoutInflater hand out contexts wrapped around this fragment, and the
 * default view-model factory is routed through DefaultViewModelFactories. The wrapper, the context
 * flag and the injected marker are per-instance state that is set on the first attach and then
 * kept.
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

public abstract class BaseFragment<T extends BaseViewModel> extends BaseSocialAccountFragment<T> implements GeneratedComponentManager<Object> {
    private boolean disableGetContextFix;

    private ContextWrapper contextWrapper;

    private boolean injected;

    /**
     * Volatile so that a manager written inside the lock is seen fully built by threads that read
     * it without taking the lock.
     */
    private volatile FragmentComponentManager componentManager;

    BaseFragment(Class<T> clz) {
        super(clz);
    }

    /**
     * Creates the wrapper only once. disableGetContextFix is fixed at that moment and is not updated on
     * later attaches.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock once the manager exists, and the second check inside
        // the lock stops two threads from each creating one.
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
            // The flag is set before injecting, so a later attach or a re-entrant call during
            // inject does not inject again, and a failed inject is not retried.
            injected = true;
            ((AddAccountInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so a null host context yields null.
        // Once the flag has been read as true, the old wrapper is returned even when there is no
        // host.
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
        // A repeat attach must come from the same activity the wrapper was built for; otherwise
        // the check below fails with its message.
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
        // Each call clones the inflater around a fresh wrapper, so views inflated for this
        // fragment get a context bound to it.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Private monitor used only by componentManager(), so no outside code can hold it.
     */
    private final Object componentManagerLock = new Object();
}
