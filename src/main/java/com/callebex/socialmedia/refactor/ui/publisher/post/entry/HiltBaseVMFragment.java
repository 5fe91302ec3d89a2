/*
 * Base for a view-model fragment that joins Hilt by hand. On attach it wraps the host context and
 * injects the subclass once, through the component obtained from a lazily built component manager.
 * getContext and onGetLayoutInflater hand out wrappers bound to this fragment. View models come
 * from Hilt's fragment factory wrapped around the default one.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry;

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

public abstract class HiltBaseVMFragment<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * A context wrapper for the activity that this fragment is being used in.
     */
    private ContextWrapper contextWrapper;

    /**
     * Guards only the first creation of componentManager.
     */
    private final Object componentLock = new Object();

    /**
     * volatile so that the double-checked read in getComponentManager sees a fully built manager
     * created on another thread.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Stays false until the wrapper is first built, so getContext returns null before attach.
     */
    private boolean disableGetContextFix;

    /**
     * Set before injection runs, so repeated attach callbacks do not inject again, and neither
     * does a later attach after a failed injection.
     */
    private boolean injected = false;

    HiltBaseVMFragment(Class<T> mViewModelType) {
        super(mViewModelType);
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // Fails with ClassCastException unless the component implements
            // PostEntryFragmentInjector and this instance is a PostEntryFragment.
            PostEntryFragmentInjector injector = (PostEntryFragmentInjector) generatedComponent();
            injector.injectPostEntryFragment((PostEntryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless disableGetContextFix was set, rather than wrapping a
        // null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // On re-attach, an existing wrapper must come from this same activity, or checkState
        // fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context tied to this fragment, not only to the activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
