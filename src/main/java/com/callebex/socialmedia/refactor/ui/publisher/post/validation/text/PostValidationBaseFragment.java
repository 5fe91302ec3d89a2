/*
 * Supplies the dependency-injection plumbing that a PostValidation fragment subclass extends: a
 * lazily built FragmentComponentManager, a component-aware context wrapper, and a single injection
 * through PostValidationFragmentInjector. Both onAttach overloads call ensureComponentContext
 * before injectOnce. getContext, onGetLayoutInflater and the default view-model factory all route
 * through the fragment's component. The manager, the wrapper and the injected flag are
 * per-instance state shared by these paths.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.validation.text;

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

public abstract class PostValidationBaseFragment<T extends BaseViewModel> extends BaseVMFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and then reused for the rest of the fragment's life.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context together with the wrapper; before that it is false, so getContext
     * returns null while detached.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so that a manager published under the lock is seen fully built by threads that skip
     * the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped before injecting, so the two onAttach overloads together inject at most once per
     * instance.
     */
    private boolean injected = false;


    PostValidationBaseFragment(Class<T> viewmodel) {
        super(viewmodel);
    }

    /**
     * The wrapper and the flag are both derived from the same host context on the first call only.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the unlocked read is the fast path, and the locked recheck keeps
     * creation to a single manager.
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
     * Called at most once per instance through getComponentManager; subclasses may override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Requires the concrete subclass to be PostValidationFragment, because the unchecked cast
     * passes this as that type.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((PostValidationFragmentInjector) generatedComponent()).injectFragment(
                (PostValidationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the fix is not disabled; otherwise
        // it returns the wrapper, building it if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, which it receives as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A mismatch between the earlier wrapper's activity and the new one makes checkState throw
        // with the message below.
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
        // Cloning with a wrapper lets inflated views reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager created lazily by getComponentManager.
        return getComponentManager().generatedComponent();
    }
}
