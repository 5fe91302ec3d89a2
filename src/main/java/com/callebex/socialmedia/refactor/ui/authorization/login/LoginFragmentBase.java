package com.callebex.socialmedia.refactor.ui.authorization.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseVMFragment;
import com.callebex.socialmedia.refactor.ui.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A base fragment class that injects {@link LoginFragment}.
 */
public abstract class LoginFragmentBase<T extends BaseViewModel> extends BaseVMFragment<T>
        implements GeneratedComponentManager<Object> {

    private volatile FragmentComponentManager componentManager;

    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;

    // lazy lock object
    private final Object componentLock = new Object();

    private boolean injected = false;

    LoginFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    /**
     * Builds the wrapper once; later calls keep the first context even if super.getContext() has
     * changed.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is no base context and no wrapper, so null is returned. After
        // disableGetContextFix becomes true, the cached wrapper keeps being returned even without a base
        // context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    /**
     * Wraps the default ViewModelProvider.Factory for this fragment.
     *
     * @return ViewModelProvider.Factory
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Gets the {@link FragmentComponentManager}, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Lazily initialize with double-checked locking.
        if (componentManager == null) {
            // Double-checked locking on a volatile field: exactly one manager is created and
            // published to all threads.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This can be overridden to return a different
     * {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment at most once.
     */
    protected void inject() {
        // Flag set first, so any later attach skips injection.
        if (!injected) {
            injected = true;
            ((LoginFragmentInjector) generatedComponent()).injectLoginFragment(
                    (LoginFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Checks that the fragment is not attached to a different activity, then injects it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initializeContext so that a wrapper from a previous attach is compared with
        // this activity. A different activity makes the condition false.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    /**
     * Injects this fragment when it is attached.
     */
    @Override
    public void onAttach(Context context) {
        // Every attach lands here, but only the first one injects.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    /**
     * Returns a copy of the base inflater that uses the injecting context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get the wrapping context through this cloned inflater.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
