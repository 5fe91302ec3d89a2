package com.callebex.socialmedia.refactor.ui.authorization.forgot.entermobile;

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
 * A base fragment class that injects {@link EnterMobileFragment}.
 */
public abstract class EnterMobileFragmentBase<T extends BaseViewModel> extends BaseVMFragment<T>
        implements GeneratedComponentManager<Object> {

    private volatile FragmentComponentManager componentManager;

    private ContextWrapper contextWrapper;
    /**
     * Set only alongside contextWrapper and stays false until initializeContext first runs.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    EnterMobileFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    /**
     * Builds the wrapper on the first call only; later calls keep that first context even if
     * super.getContext() has changed.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before any attach there is no base context and no wrapper, so this returns null. After
        // the first attach, disableGetContextFix can keep the cached wrapper returned even when the base
        // context is gone.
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
            // componentLock is declared further down, but field initializers all run before the
            // constructor, so it is never null here.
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
        // Set before the call, so attaching again never injects a second time.
        if (!injected) {
            injected = true;
            ((EnterMobileFragmentInjector) generatedComponent()).injectEnterMobileFragment((EnterMobileFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Checks that the fragment is not attached to a different activity, then injects it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeContext so that a wrapper left from an earlier attach is compared
        // with the new activity. A reattach to another activity makes the condition false.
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
        // Runs on every attach; only the first attach actually injects.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    /**
     * Returns a copy of the base inflater that uses the injecting context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated with this inflater receive the wrapping context instead of the plain one.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // lazy lock object
    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
