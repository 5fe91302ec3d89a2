/*
 * Supplies the dependency-injection plumbing that a SelectAccounts fragment subclass extends: a
 * lazily built FragmentComponentManager, a component-aware wrapper around the host context, and a
 * single injection through SelectAccountsFragmentInjector. Both onAttach overloads call
 * ensureComponentContext before injectOnce, so the wrapper exists by the time injection runs.
 * getContext, onGetLayoutInflater and the default view-model factory all route through this
 * component, so views and view models created from the fragment see it. The manager, the wrapper
 * and the injected flag are per-instance state shared by these paths.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SelectAccountsBaseFragment<T extends BaseViewModel> extends BaseVMFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Built on first attach and kept afterwards; getContext returns this wrapper instead of the
     * host context.
     */
    private ContextWrapper componentContext;
    /**
     * Stays false until ensureComponentContext runs; while false, getContext returns null whenever
     * there is no host context.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so the double-checked read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector call, so a second attach does not inject again.
     */
    private boolean injected = false;


    SelectAccountsBaseFragment(Class<T> viewmodel) {
        super(viewmodel);
    }

    /**
     * Only the first call wraps; later calls keep that wrapper even if the host context changes.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating a manager.
     */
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
     * The component is cast to this file's injector and this to SelectAccountsFragment, so the
     * concrete subclass must be that type.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((SelectAccountsFragmentInjector) generatedComponent()).injectFragment(
                (SelectAccountsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach, super.getContext() is null and disableGetContextFix is still
        // false, so the result is null rather than a wrapper around null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The earlier wrapper is read before ensureComponentContext so a reattach to a different
        // activity fails the check below.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone resolve this fragment's component from their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // This is the object that injectOnce casts to the injector.
        return getComponentManager().generatedComponent();
    }
}
