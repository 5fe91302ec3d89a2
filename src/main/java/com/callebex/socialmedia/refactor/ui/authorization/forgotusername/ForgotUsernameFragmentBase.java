package com.callebex.socialmedia.refactor.ui.authorization.forgotusername;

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
 * A base fragment class that injects {@link ForgotUsernameFragment}.
 *
 */
public abstract class ForgotUsernameFragmentBase<T extends BaseViewModel> extends BaseVMFragment<T>
        implements GeneratedComponentManager<Object> {

    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Assigned together with contextWrapper and false until initializeContext has run once.
     */
    private boolean disableGetContextFix;
    // lazy lock object
    private final Object componentLock = new Object();
    private boolean injected = false;

    ForgotUsernameFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    /**
     * Creates the wrapper only once; later calls keep the first context even if super.getContext()
     * changes.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context and no wrapper yet, null is returned rather than wrapping null.
        // Once disableGetContextFix is true, the cached wrapper is returned even after the base context
        // is gone.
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
            // Double-checked locking; the volatile field means only one manager is created and
            // every thread sees it.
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
        // The flag is set before the call, so repeated attaches inject only once.
        if (!injected) {
            injected = true;
            ((ForgotUsernameFragmentInjector) generatedComponent()).injectForgotUsernameFragment(
                    (ForgotUsernameFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Checks that the fragment is not attached to a different activity, then injects it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initializeContext so that a wrapper from an earlier attach is checked
        // against this activity. A different activity makes the condition false.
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
        // Called on each attach; inject() does real work only the first time.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    /**
     * Returns a copy of the base inflater that uses the injecting context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The cloned inflater carries the wrapping context into every view it inflates.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
