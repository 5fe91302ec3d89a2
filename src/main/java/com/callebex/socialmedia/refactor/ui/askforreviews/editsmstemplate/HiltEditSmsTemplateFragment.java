/*
 * Base for the SMS template editing fragment, parameterised by its ViewModel type, that connects
 * each instance to its own dependency component. Attaching first builds a context wrapper once and
 * then injects fields once through the component, cast to ReviewsEditSmsTemplateFragmentInjector.
 * The component is created lazily behind a lock and reused afterwards. getContext, the layout
 * inflater and the default ViewModel factory are wrapped accordingly. Injection needs the runtime
 * object to be a ReviewsEditSmsTemplateFragment, or the cast throws.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate;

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

public abstract class HiltEditSmsTemplateFragment<T extends BaseViewModel>
        extends BaseVMFragment<T>
        implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;
    /**
     * Package-private, so subclasses must live in this package. The ViewModel class goes straight
     * to BaseVMFragment.
     */
    HiltEditSmsTemplateFragment(Class<T> t) {
        super(t);
    }

    /**
     * Runs its body only while no wrapper exists, so both the wrapper and the flag come from the
     * base context of the first attach.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile field makes a finished manager visible without locking,
     * and the inner check prevents duplicate creation.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the component call, so a later attach does not retry even if
            // this call threw.
            injected = true;
            // Field injection runs only once, through the generated component.
            ((ReviewsEditSmsTemplateFragmentInjector) generatedComponent())
                    .inject((ReviewsEditSmsTemplateFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null before attach unless disableGetContextFix was set when the wrapper was built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = componentContext;
        // Passes on first attach, when the wrapper is null. A later attach to a different activity
        // instance throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater baseInflater = super.onGetLayoutInflater(
                savedInstanceState);
        // Views inflated through this clone get the fragment-bound context instead of the plain
        // one.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));

    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
