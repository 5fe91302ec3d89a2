/*
 * Provides Hilt field injection for a view-model fragment. A FragmentComponentManager is made
 * lazily, and generatedComponent returns its component. On attach, the host context is wrapped
 * once and injectOnce passes the fragment to that component cast as PostDetailsInjector, but only
 * on the first attach. Layout inflaters and the default view-model factory go through Hilt as
 * well.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details;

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

public abstract class BasePostDetailsFragment<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Lock held only for the first creation of componentManagerInstance.
     */
    private final Object componentLock = new Object();
    private boolean disableGetContextFix;
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the lock-free read in componentManager never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private boolean injected = false;

    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                // Rechecked inside the lock so concurrent first callers create a single manager.
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    /**
     * Override point; componentManager calls it at most once and caches the result.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Package-private: only same-package subclasses can extend it; viewModelClass goes to
     * BaseVMFragment.
     */
    BasePostDetailsFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    private void ensureContextWrapper() {
        // Created once from the host context of that moment and kept; disableGetContextFix is read
        // from that context only then.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Until the first attach, both conditions hold and this returns null. Afterwards the
        // cached wrapper is returned even with no host context, if disableGetContextFix is true.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    protected void injectOnce() {
        if (!this.injected) {
            // Set before injecting so a later attach does nothing; the cast throws
            // ClassCastException unless the concrete class is a PostDetailsFragment.
            this.injected = true;
            ((PostDetailsInjector) generatedComponent()).injectFragment((PostDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited factory, which it is given as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // First attach has no wrapper and passes; afterwards the new activity must be the same
        // instance the wrapper points to, or checkState throws IllegalStateException.
        if (currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same as the Activity overload but without the same-activity check.
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the given inflater, so inflated views reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
