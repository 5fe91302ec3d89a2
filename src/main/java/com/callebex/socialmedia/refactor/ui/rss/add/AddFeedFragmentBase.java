/*
 * Provides Hilt injection plumbing for a view-model fragment whose concrete class is
 * AddFeedFragment. onAttach builds a context wrapper once, then injects through the component cast
 * to AddFeedInjector, which is created lazily under a lock. Later calls to getContext and
 * onGetLayoutInflater reuse Hilt wrappers. The view model factory delegates to the superclass
 * factory through Hilt's fragment factory. Injection runs at most once, and a reattach to another
 * activity is rejected.
 */
package com.callebex.socialmedia.refactor.ui.rss.add;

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

public abstract class AddFeedFragmentBase<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
    // Android injection

    // The ContextWrapper for this fragment.
    private ContextWrapper contextWrapper;
    /**
     * Its value comes from the base context at wrapper creation. When true, a detached fragment's
     * getContext still yields the old wrapper.
     */
    private boolean disableGetContextFix;
    /**
     * Initialised once. Later attaches keep the first wrapper and the first disableGetContextFix value.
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
            // Marked before injecting, so a repeat attach never injects a second time, whether or
            // not the first attempt succeeded.
            injected = true;
            ((AddFeedInjector) generatedComponent())
                    .inject(
                            UnsafeCasts.<AddFeedFragment>unsafeCast(this));
        }
    }

    /**
     * Only classes in this package can subclass this, because the constructor is package-private.
     * The view model class goes to BaseVMFragment.
     */
    AddFeedFragmentBase(Class<T> _vm) {
        super(_vm);
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first use. injectIfNeeded casts the component it returns to
        // AddFeedInjector.
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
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
        // Returns null when detached, unless the fix is disabled for the wrapper's context.
        // Never-attached fragments always get null, because the flag starts false.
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

        // Checked before initContextWrapper, while contextWrapper still holds the old wrapper. A
        // new, different activity throws IllegalStateException.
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
        // Wrapper before injection, as in the Activity overload, but with no activity comparison.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper of itself, so inflated views reach this
        // fragment's component.
        return defaultInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

}
