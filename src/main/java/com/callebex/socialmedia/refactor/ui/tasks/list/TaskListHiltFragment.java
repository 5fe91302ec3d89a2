/*
 * Base fragment that connects a BaseVMFragment to a Hilt fragment component. On attach, it wraps
 * the host context with that component and then injects the fragment once through
 * TaskListFragmentInjector. The component manager is created lazily and shared by
 * generatedComponent and injection. getContext, the layout inflater and the default ViewModel
 * factory all go through the same component, so views and ViewModels resolve from one place.
 * setupContext must run before injection, and both onAttach overloads keep that order.
 */
package com.callebex.socialmedia.refactor.ui.tasks.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseVMFragment;
import com.callebex.socialmedia.refactor.ui.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TaskListHiltFragment<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object>
{
    /**
     * Wrapper returned by getContext; built on the first attach and kept after that.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the base context when the wrapper is built, and false until then, so getContext
     * returns null before the first attach.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads that
     * read it without locking.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injectFragment so that members are injected once per fragment instance.
     */
    private boolean injected = false;


    /**
     * Package-private, so only classes in this package can extend the fragment; the ViewModel
     * class is passed up to BaseVMFragment.
     */
    TaskListHiltFragment(Class<T> clazz) {
        super(clazz);
    }

    /**
     * Calls super.getContext() instead of the override, so building the wrapper does not recurse
     * into getContext.
     */
    private void setupContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Gets the FragmentComponentManager for this fragment, creating it on first use.
     *
     * <p>Subclasses should override {@link #createComponentManager()} if they want to provide a custom implementation
     * of {@link FragmentComponentManager}.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Creates the {@link FragmentComponentManager} instance used by this fragment to hold the generated Hilt
     * component.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects this fragment; later calls do nothing. */
    protected void injectFragment() {
        // The flag is set before the component call, so a repeated or re-entrant call does
        // nothing. The casts need the concrete subclass to be a TaskListFragment and the component
        // to implement TaskListFragmentInjector.
        if (!injected) {
            injected = true;
            ((TaskListFragmentInjector) generatedComponent()).injectTaskListFragment((TaskListFragment)UnsafeCasts.<TaskListFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, or after detach while the fix is not disabled, there is no base
        // context and null is returned. With the fix disabled, a wrapper that already exists is
        // still returned after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        setupContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory, so ViewModels can be built through
        // the component.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity; otherwise
        // checkState fails with the message below.
        Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupContext();
        // If both onAttach overloads run for one attach, the injected flag turns the second
        // injectFragment into a no-op.
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrap the inflater's context so that inflated views can reach the fragment's component
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the default inflater unchanged and returns a copy bound to the
        // wrapped context.
        return defaultInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager first if this is the first call.
        return componentManager().generatedComponent();
    }
}
