/*
 * Hilt base for the reviewer-name dialog fragment. It wraps the host context for the fragment's
 * component, injects the fragment once on attach, and hands out wrapped layout inflaters. Both
 * onAttach overloads build the context wrapper before injecting, and getContext builds it lazily
 * if it is asked first.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.callebex.socialmedia.refactor.ui.BaseAnalyticsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ReviewerNameDialogHiltBase extends BaseAnalyticsFragment {
    /**
     * Built once from the first host context and then reused; nothing here resets it on detach.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * Keeps inject idempotent, so a second onAttach call, through either overload, does not inject
     * again.
     */
    private boolean injected = false;

    /**
     * Creates the Hilt context wrapper the first time it is needed.
     */
    private void initComponentContext() {

        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only by getContext; until this line runs it is false.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if(!injected) {
            injected = true;
            ((ReviewerNameDialogInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ReviewEntryReviewerNameDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, callers get null. Once the fix is disabled, a
        // wrapper built earlier keeps being returned after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails when a fragment that already holds a wrapper is attached to a different activity.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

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
    public LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the default inflater's setup, but its context wraps that inflater
        // together with this fragment.
        return defaultInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }
}
