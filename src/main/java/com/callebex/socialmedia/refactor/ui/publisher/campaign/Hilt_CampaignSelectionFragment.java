/*
 * Hooks this fragment into Hilt, injecting it as a CampaignSelectionFragmentListener. On attach,
 * it wraps the host context once, rejects attachment to a different activity, and injects a single
 * time through a component that a lazily built FragmentComponentManager supplies. getContext,
 * onGetLayoutInflater and the default view-model factory return Hilt-aware objects tied to this
 * fragment.
 */
package com.callebex.socialmedia.refactor.ui.publisher.campaign;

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

public abstract class Hilt_CampaignSelectionFragment<T extends BaseViewModel> extends BaseVMFragment<T>
        implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;

    /**
     * False until the first initContext call sets it along with the wrapper, so before attach a
     * null base context always yields null from getContext.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so the unlocked first check in getComponentManager never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_CampaignSelectionFragment(Class<T> cls) {
        super(cls);
    }

    /**
     * Only the first call with no wrapper does work; the wrapper and flag stay bound to that first
     * context, and onAttach(Activity) checks for a different host because of that.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    protected void injectIfNecessary() {
        if (!injected) {
            // Flagged before injection, so reentrant or repeated calls skip it; a failure here is
            // not retried.
            injected = true;
            ((CampaignSelectionFragmentListenerInjector) generatedComponent()).injectCampaignSelectionFragmentListener(UnsafeCasts.<CampaignSelectionFragmentListener>unsafeCast(this));
        }
    }

    /**
     * Worked case: before attach, a null base context with a false flag returns null. After
     * attach, it returns the wrapper. After detach with the flag true, it returns the wrapper from
     * the first attach.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // Null only when the base context is null and disableGetContextFix is false; otherwise
            // always the wrapper.
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from the superclass is kept as the fallback for view models Hilt does not
        // supply.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Allows a missing wrapper or one whose activity is the attaching one; any other case
        // throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        // Should the base onAttach(Context) reach onAttach(Activity), both overrides run, and the
        // wrapper null check and injected flag stop the second pass from repeating work.
        super.onAttach(context);
        initContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a context wrapper bound to this fragment, so inflated views can
        // find its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Returns the generated component of this fragment. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
