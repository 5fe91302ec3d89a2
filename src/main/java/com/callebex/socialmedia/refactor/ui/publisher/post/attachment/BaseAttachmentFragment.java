/*
 * Gives a view-model fragment Hilt field injection. A lazily created FragmentComponentManager
 * supplies the component through generatedComponent. The host context and layout inflaters are
 * wrapped so they carry that component. Both onAttach overloads run ensureContextWrapper then
 * injectOnce, which casts the component to AttachmentContainerInjector and injects only on the
 * first attach. The default view-model factory is routed through Hilt's fragment factory.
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

public abstract class BaseAttachmentFragment<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Lock used only while componentManagerInstance is still null; later reads skip it.
     */
    private final Object componentLock = new Object();
    private boolean disableGetContextFix;
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked read in componentManager sees a fully built manager from any
     * thread.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private boolean injected = false;

    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so two threads that both saw null don't each create
                // a manager.
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    /**
     * Overridable hook; componentManager stores its first result and never calls it again.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Package-private, so only classes in this package can extend it; the class goes to
     * BaseVMFragment.
     */
    BaseAttachmentFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    private void ensureContextWrapper() {
        // Built once from the current host context and kept; disableGetContextFix is read from
        // that same context only at this moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null, because disableGetContextFix starts false. After
        // detach, the cached wrapper is still returned if disableGetContextFix was set to true.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    protected void injectOnce() {
        if (!this.injected) {
            // Set before the injection call so any later attach skips it; the cast below throws
            // ClassCastException unless the concrete class is an AttachmentContainerFragment.
            this.injected = true;
            ((AttachmentContainerInjector) generatedComponent()).injectContainer((AttachmentContainerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed to Hilt's fragment factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // this very instance, or checkState throws IllegalStateException.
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
        // Same steps as the Activity overload, without the same-activity check.
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater itself in a fresh wrapper, so views it inflates see the
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
