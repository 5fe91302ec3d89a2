/*
 * Adds dependency injection to a social-account fragment that owns a view model. Attaching builds
 * a context wrapper tied to this fragment, then injects the concrete SocialAccountsSublistFragment
 * once, using the component from generatedComponent(). That component comes from a lazily created
 * manager, which is also used by the view-model factory and the layout inflater.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseViewModel;
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.BaseSocialAccountFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSocialAccountsSublistFragment<T extends BaseViewModel> extends BaseSocialAccountFragment<T>
    implements GeneratedComponentManager<Object> {
    /**
     * Published through double-checked locking in getComponentManager(). Being volatile keeps
     * other threads from seeing a partly constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so calls from onAttach(Activity), onAttach(Context) or a later
     * reattach run the injector only once per instance.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must live in this package.
     */
    HiltSocialAccountsSublistFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    /**
     * Created once and kept across reattaches. onAttach(Activity) verifies it still belongs to the
     * attaching activity.
     */
    private ContextWrapper componentContext;

    // When set, getContext() keeps returning the wrapper after the base context is gone.
    private boolean disableGetContextFix;

    /**
     * Uses super.getContext() rather than getContext(), since the override calls this method and
     * would loop.
     */
    private void setupComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The unlocked null check avoids locking after first use, and the locked recheck stops a
     * second manager from being created by a racing thread.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
     * Injects the Fragment if it hasn't been injected already.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SocialAccountsSublistFragmentInjector) generatedComponent())
                    .injectSocialAccountsSublistFragment((SocialAccountsSublistFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before setup the flag is false, so with no base context the result is null. After setup,
        // a true flag means the saved wrapper is returned even once the base context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        setupComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment factory from Hilt wraps the superclass factory and falls back to it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes when no wrapper exists yet. Otherwise the wrapper's activity must be the one now
        // attaching, or IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        setupComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper bound to this fragment instead of the plain
        // inflater context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call builds the manager. inject() casts the result to
        // SocialAccountsSublistFragmentInjector.
        return getComponentManager().generatedComponent();
    }

}
