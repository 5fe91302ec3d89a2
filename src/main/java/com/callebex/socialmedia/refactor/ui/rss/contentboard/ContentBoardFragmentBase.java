/*
 * Hilt injection base for a view-model fragment that injects ContentBoardFragment through
 * ContentBoardInjector. The first attach creates a context wrapper and then injects, using a
 * component whose manager is created lazily and thread-safely. getContext, onGetLayoutInflater and
 * the default view model factory return Hilt-wrapped forms of the superclass results. State is
 * kept per instance: the wrapper, the fix flag and the injected flag are set once and never reset.
 */
package com.callebex.socialmedia.refactor.ui.rss.contentboard;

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

public abstract class ContentBoardFragmentBase<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
    // Android injection

    // The ContextWrapper for this fragment.
    private ContextWrapper contextWrapper;
    /**
     * Set alongside the wrapper. If true, getContext keeps returning the cached wrapper after the
     * base context goes null.
     */
    private boolean disableGetContextFix;
    /**
     * Creates the wrapper on first use only. Reattaching keeps the original wrapper and the
     * original disableGetContextFix value.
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
            // The flag flips before injecting, so a failed or repeated attach does not inject
            // again.
            injected = true;
            ((com.callebex.socialmedia.refactor.ui.rss.contentboard.ContentBoardInjector) generatedComponent())
                    .inject(
                            UnsafeCasts.<ContentBoardFragment>unsafeCast(this));
        }
    }

    /**
     * Package-private, so subclasses must be in this package. The view model class passes to
     * BaseVMFragment.
     */
    ContentBoardFragmentBase(Class<T> _vm) {
        super(_vm);
    }

    @Override
    public final Object generatedComponent() {
        // The component behind this call is cast to ContentBoardInjector in injectIfNeeded. The
        // manager is made on the first call.
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked under componentLock. The volatile field guarantees a single manager,
            // even with concurrent first calls.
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
        // The fix flag is false until the first attach, so an unattached fragment returns null.
        // After detach, null is returned unless the fix is disabled.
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

        // Runs before initContextWrapper to inspect the wrapper from the previous attach. A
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
        // Wrapper first, then injection, but skipping the activity check that the Activity
        // overload does.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a Hilt context wrapper built on the default inflater, tied to this
        // fragment.
        return defaultInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

}
