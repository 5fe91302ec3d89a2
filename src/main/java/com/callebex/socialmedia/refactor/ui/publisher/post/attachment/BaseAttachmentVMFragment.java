/*
 * Adds Hilt field injection to a view-model fragment. A FragmentComponentManager is created on
 * first use, and generatedComponent reads the component from it. Each onAttach overload first
 * builds the cached context wrapper, then calls injectOnce, which hands the fragment to the
 * component cast as AttachmentFragmentInjector. Later attaches are no-ops for injection. Layout
 * inflaters and the default view-model factory are also routed through Hilt.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.attachment;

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

public abstract class BaseAttachmentVMFragment<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Taken only while componentManagerInstance is null, to serialise its creation.
     */
    private final Object componentLock = new Object();
    private boolean disableGetContextFix;
    private ContextWrapper contextWrapper;
    /**
     * Volatile so a manager published by one thread is seen fully built by the unlocked read in
     * componentManager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private boolean injected = false;

    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                // Second null check under the lock; without it two racing threads could each
                // create a manager.
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    /**
     * Subclasses may override this; componentManager keeps its first result for the fragment's
     * lifetime.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Package-private constructor: only subclasses in this package can extend it; the view-model
     * class goes to BaseVMFragment.
     */
    BaseAttachmentVMFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    private void ensureContextWrapper() {
        // The wrapper is made once from the host context present now and reused;
        // disableGetContextFix is read from that same context just once.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // This returns null before attach, since disableGetContextFix is false by default. Once
        // disableGetContextFix is true, the cached wrapper outlives the host context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    protected void injectOnce() {
        if (!this.injected) {
            // Flagged before the call so re-attaching never injects twice; the unsafe cast throws
            // ClassCastException unless the concrete class is AttachmentItemFragment.
            this.injected = true;
            ((AttachmentFragmentInjector) generatedComponent()).injectFragment((AttachmentItemFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the inherited factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // On the first attach the wrapper is null and the check passes; after that, the wrapper's
        // activity must be this same instance, or checkState throws IllegalStateException.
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
        // Like the Activity overload, but with no check that the activity is unchanged.
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made around each inflater, so inflated views get a context that carries
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
