/*
 * Hilt base for ReviewReplyFragment. It wraps the host context, lazily creates a single
 * FragmentComponentManager, injects the fragment on first attach, and swaps in Hilt's default
 * view-model factory. Injection and generatedComponent both reach the component through
 * getComponentManager. Each onAttach overload creates the context wrapper first and then injects.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.reply;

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

public abstract class ReviewReplyHiltBase<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Passes the view-model class through to BaseVMFragment; being package-private, it is
     * reachable only from subclasses in this package.
     */
    ReviewReplyHiltBase(Class<T> type) {
        super(type);
    }

    private ContextWrapper componentContext;
    /**
     * Together with componentLock, volatile lets getComponentManager publish the manager once
     * across threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * False until ensureContext runs, so a fragment that was never attached gets null from
     * getContext.
     */
    private boolean disableGetContextFix;

    /**
     * Creates the Hilt context wrapper the first time it is needed.
     */
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // createComponentManager runs at most once per instance; later calls return
                    // the cached manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. This method can be overridden to change the manager. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // The flag is set before injecting, so a repeated attach injects only once.
        if(!injected) {
            injected = true;
            ((ReviewReplyInjector) generatedComponent()).inject((ReviewReplyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // No host context plus an enabled fix gives null. With the fix disabled, an earlier
        // wrapper is still returned after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory stays available as the delegate of Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(/* owner */ this, /* delegate */ super.getDefaultViewModelProviderFactory());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Rejects an attach to a different activity once a wrapper exists; the Context overload
        // performs no such check.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        ensureContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh context around the default inflater and clones it, so inflated
        // views get this fragment's wrapper.
        return defaultInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first use and returns its component.
        return getComponentManager().generatedComponent();
    }
}
