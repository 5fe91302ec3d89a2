/*
 * Base for fragments built on BaseFragmentRefactored that takes its dependencies from Hilt when it
 * attaches. The first attach wraps the host context, and the component from a lazily made
 * FragmentComponentManager is cast to AddInstagramInstructionsInjector and injects this fragment
 * once. getContext and the layout inflater use contexts wrapped around this fragment, and
 * view-model creation goes through DefaultViewModelFactories. The wrapper, the flag and the
 * injected marker live per instance and are kept after the first attach.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseFragmentRefactored;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseFragment2 extends BaseFragmentRefactored implements GeneratedComponentManager<Object> {
    private boolean disableGetContextFix;

    private ContextWrapper contextWrapper;

    private boolean injected;

    /**
     * Volatile, so a manager assigned under the lock is visible fully built to threads that check
     * it without locking.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Creates the wrapper once. disableGetContextFix is captured here and is never refreshed.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the fast path avoids the lock, and the inner check keeps
        // concurrent first calls from building two managers.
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
            // Marking the fragment first means a second attach, or a call back into this method
            // during injection, skips inject; an inject that throws is not tried again.
            injected = true;
            ((AddInstagramInstructionsInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Until ensureContext has run, the flag is false, so no host context means null is
        // returned. After the flag has been captured as true, the existing wrapper comes back even
        // with no host.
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
        boolean sameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        // Attaching again to a different activity than the one behind the existing wrapper makes
        // this check fail.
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
        // The inflater is cloned around a new wrapper on every call, so inflated views see this
        // fragment's context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Lock object private to this instance and used only when creating componentManager.
     */
    private final Object componentManagerLock = new Object();
}
