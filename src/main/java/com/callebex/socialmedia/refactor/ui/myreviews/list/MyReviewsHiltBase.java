/*
 * Hilt base for MyReviewsFragment. It owns a lazily built FragmentComponentManager, wraps the host
 * context, injects the fragment once on attach, and routes view-model creation through Hilt's
 * fragment factory. injectFragment and generatedComponent both reach the component through
 * getComponentManager. The context wrapper and the injected flag are set on the first attach.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseVMFragment;
import com.callebex.socialmedia.refactor.ui.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class MyReviewsHiltBase<T extends BaseViewModel> extends BaseVMFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Package-private, so only subclasses in this package can call it; the view-model class goes
     * straight to BaseVMFragment.
     */
    MyReviewsHiltBase(Class<T> type) {
        super(type);
    }

    private ContextWrapper componentContext;
    /**
     * Volatile, so the double-checked read in getComponentManager sees a fully built manager from
     * any thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private boolean disableGetContextFix;

    /**
     * Creates the Hilt context wrapper the first time it is needed.
     */
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Until this runs the flag is false, so getContext returns null for a never-attached
            // fragment.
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
                    // Goes through the overridable factory method, so an override changes the
                    // manager used for injection and for generatedComponent alike.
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
        // Setting the flag first means repeated attaches, including both onAttach overloads
        // firing, inject at most once.
        if(!injected) {
            injected = true;
            ((MyReviewsInjector) generatedComponent()).inject((MyReviewsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while there is no host context and the fix is on. Otherwise it returns the
        // lazily created wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed over as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(/* owner */ this, /* delegate */ super.getDefaultViewModelProviderFactory());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Guards against reattaching to a different activity while an old wrapper is held; the
        // Context overload skips this check.
        dagger.hilt.internal.Preconditions.checkState(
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
        // Views inflated with the clone get a context wrapped around this fragment.
        return defaultInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
