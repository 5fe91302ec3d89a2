/*
 * Lets Hilt inject fragments built on this base class. The first onAttach wraps the host context,
 * then casts the component from generatedComponent() to GoogleLocationSelectionInjector and
 * injects the concrete GoogleLocationSelectionFragment. That component comes from a lazily created
 * FragmentComponentManager. getContext, onGetLayoutInflater and the default ViewModel factory all
 * lean on that shared state, so none of them yields the wrapper before attach.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add.googlelist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseVMFragment;
import com.callebex.socialmedia.refactor.ui.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseGoogleLocationSelectionFragment<T extends BaseViewModel>
            extends BaseVMFragment<T>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
        /**
         * Stays null until the first attach and is never replaced afterwards.
         */
        private ContextWrapper componentContext;

        /**
         * Taken from the host context on first attach. If true, getContext returns the first
         * wrapper even once the fragment is detached.
         */
        private boolean disableGetContextFix;

        private volatile FragmentComponentManager componentManager;

        private final Object componentLock = new Object();

        private boolean injected = false;

        /**
         * Package-private, limiting subclasses to this package. It forwards the ViewModel class to
         * BaseVMFragment.
         */
        BaseGoogleLocationSelectionFragment(Class<T> viewModelClass) {
            super( viewModelClass);
        }


    /**
     * Runs only once, so later attaches keep the first wrapper and the first disableGetContextFix
     * result.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists. The
        // second read under the lock stops two threads from each building one. The volatile field
        // makes the published manager fully visible.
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
     * Guards injection so it runs once per fragment instance, even when both onAttach overloads
     * fire.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call is ignored. A component that
            // isn't a GoogleLocationSelectionInjector, or a subclass that isn't
            // GoogleLocationSelectionFragment, fails the casts with ClassCastException.
            injected = true;
            ((com.callebex.socialmedia.refactor.ui.socialaccounts.add.googlelist.GoogleLocationSelectionInjector) generatedComponent())
                    .injectGoogleLocationSelectionFragment((GoogleLocationSelectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no framework context (before attach or after detach) and the flag false, null is
        // returned. Otherwise the wrapper is built on first need and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt combines this fragment with the inherited factory, so component-provided ViewModels get
    // their dependencies injected.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Fails when a second attach brings a different activity than the one the existing wrapper
        // belongs to. A null wrapper means this is the first attach and always passes.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // The framework may route this call through onAttach(Activity) as well. The guards in
        // initializeComponentContext and inject keep that second pass harmless.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper around itself, so views inflated for this fragment
        // can reach its component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call also creates the manager, via getComponentManager.
        return getComponentManager().generatedComponent();
    }
}
