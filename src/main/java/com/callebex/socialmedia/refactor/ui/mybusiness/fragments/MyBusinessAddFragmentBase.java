/*
 * Hooks this fragment into Hilt. When the fragment attaches, it wraps its base context in a
 * wrapper bound to itself, lazily builds a FragmentComponentManager, and hands itself to the
 * component's injector once. getContext, the layout inflater and the default ViewModel factory all
 * return Hilt-wrapped versions. Attaching the same instance to a second activity fails.
 */
package com.callebex.socialmedia.refactor.ui.mybusiness.fragments;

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

public abstract class MyBusinessAddFragmentBase<T extends BaseViewModel> extends BaseSocialAccountFragment<T> implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Created at most once by componentManager(). It is volatile so that the unlocked first null
     * check sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Read from the base context only when the wrapper is first built, so it stays false until
     * then.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    MyBusinessAddFragmentBase(Class<T> tClass) {
        super(tClass);
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // This uses super.getContext() rather than the override, because the override calls
            // back into this method and would return the wrapper itself.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so a second attach never injects again.
            // The cast requires this instance to be a MyBusinessAddFragment.
            this.injected = true;
            ((MyBusinessAddFragmentInjector) generatedComponent()).inject((MyBusinessAddFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and disableGetContextFix is false. Otherwise
        // it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes only on the first attach, or when the new activity matches the one the cached
        // wrapper resolves to. Otherwise it fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // When the host has an activity, the androidx Fragment calls onAttach(Activity) from here.
        // In that case the two guarded calls below find their work already done.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
