/*
 * Supplies the dependency-injection plumbing that a Registration fragment subclass extends: a
 * lazily built FragmentComponentManager, a component-aware context wrapper, and a single injection
 * through RegistrationFragmentInjector. Each onAttach overload builds the wrapper before calling
 * injectOnce. getContext, onGetLayoutInflater and the default view-model factory all route through
 * the fragment's component. The manager, the wrapper and the injected flag are per-instance state
 * shared by these paths.
 */
package com.callebex.socialmedia.refactor.ui.register;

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

public abstract class RegistrationBaseFragment<T extends BaseViewModel> extends BaseVMFragment<T>
    implements GeneratedComponentManager<Object> {


    /**
     * volatile so the double-checked read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Stays false until the wrapper is built, so getContext returns null while there is no host
     * context.
     */
    private boolean disableGetContextFix;

    /**
     * Built from the host context on first attach; getContext returns it in place of that context.
     */
    private ContextWrapper componentContext;

    /**
     * Set before the injector call, so repeated attaches inject at most once.
     */
    private boolean injected = false;

    RegistrationBaseFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    /**
     * Lazily creates the component context wrapper.
     */
    private void ensureComponentContext() {
        // Later calls keep the first wrapper even if the host context has changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The second null check inside the lock keeps creation to one manager when threads race.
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


    /**
     * Subclasses may override it; getComponentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The unchecked cast passes this as RegistrationFragment, so the concrete subclass must be
     * that type.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((RegistrationFragmentInjector) generatedComponent()).injectFragment(
                (RegistrationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: while detached, super.getContext() is null and the flag is false, so null is
        // returned instead of wrapping null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The prior wrapper is captured before ensureComponentContext so a reattach to another
        // activity fails the check below.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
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
        // This is the object injectOnce casts to RegistrationFragmentInjector.
        return getComponentManager().generatedComponent();
    }

}
