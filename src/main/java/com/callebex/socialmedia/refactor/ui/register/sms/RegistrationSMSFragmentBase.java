/*
 * Sets up Hilt injection for a view-model fragment. It wraps the fragment's context, lazily builds
 * one FragmentComponentManager, and injects the concrete RegistrationSMSFragment through
 * RegistrationSMSInjector. Both onAttach overloads create the context wrapper first and then
 * inject, so fields are set before later lifecycle calls run. getContext and onGetLayoutInflater
 * return wrapped contexts tied to this fragment's component, and the default view model factory is
 * wrapped by Hilt's fragment factory. Wrapper creation and injection each happen at most once per
 * instance, and reattaching reuses both.
 */
package com.callebex.socialmedia.refactor.ui.register.sms;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RegistrationSMSFragmentBase<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
    // Android injection

    // The ContextWrapper for this fragment.
    private ContextWrapper contextWrapper;
    /**
     * Read from the base context when the wrapper is first built. When true, getContext keeps
     * returning the cached wrapper even after the base context has become null.
     */
    private boolean disableGetContextFix;
    /**
     * Built only once. A later attach or getContext call keeps the first wrapper and the first
     * disableGetContextFix result.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    // Lazily initialized
    private volatile FragmentComponentManager componentManager;

    // Guards the lazy creation of the component manager.
    private final Object componentLock = new Object();

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Holds whether this fragment has been injected.
    private boolean injected = false;

    /**
     * Does the injection of this fragment, once.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before the inject call, so a later attach skips injection even if this one
            // threw.
            injected = true;
            ((RegistrationSMSInjector) generatedComponent())
                    .inject(
                            UnsafeCasts.<RegistrationSMSFragment>unsafeCast(this));
        }
    }

    /**
     * Package-private, so only subclasses in this package can extend it. The view model class is
     * passed through to BaseVMFragment.
     */
    RegistrationSMSFragmentBase(Class<T> _vm) {
        super(_vm);
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager. injectIfNeeded casts this result to
        // RegistrationSMSInjector.
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking on a volatile field, so concurrent first calls still create
            // exactly one manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // This field is false until the first attach, so a fragment that was never attached
        // reports null. After detach, null is returned unless the fix is disabled, in which case
        // the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Runs before initContextWrapper so it checks the existing wrapper. Reattaching to a
        // different activity throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one does not check for a changed context.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt wrapper built on the default one, so views inflated
        // through it get a context tied to this fragment.
        return defaultInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }
}
