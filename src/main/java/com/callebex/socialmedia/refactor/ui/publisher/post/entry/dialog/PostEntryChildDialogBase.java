/*
 * Base for a dialog fragment that joins Hilt by hand. When attached, it wraps the host context
 * once and then calls inject. inject fetches the generated component through this instance cast to
 * GeneratedComponentManager, then hands itself over as a PostEntryCancelDialog. Both casts need
 * the runtime subclass to match, or they throw ClassCastException. The wrapper and the injected
 * flag are kept for the fragment's life.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.callebex.socialmedia.refactor.ui.BaseAnalyticsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PostEntryChildDialogBase extends BaseAnalyticsFragment {


    /**
     * A context wrapper for the activity that this fragment is being used in.
     */
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    /**
     * Guards inject, since both attach overloads call it; it flips before the injector runs.
     */
    private boolean injected = false;

    private void initComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, when the first wrapper is built, and never updated afterwards.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            PostEntryDialogInjector injector = (PostEntryDialogInjector) ((GeneratedComponentManager<Object>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            injector.injectDialog((PostEntryCancelDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context and disableGetContextFix unset, this returns null instead of building a
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeat attach to a different activity than the stored wrapper's fails this check.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater, not contextWrapper, in a fresh wrapper on every call.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
