/*
 * Screen-specific layer over BasePostListFragment that injects a PostListPostedFragment's members
 * through PostListPostedComponent. It keeps its own wrapped context and injected flag, separate
 * from any that the superclass holds. The wrapper is built once, at attach or first getContext,
 * and is then handed out by getContext and by the layout inflater.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PostListPostedFragmentBase extends BasePostListFragment {
  /**
   * Wraps whatever super.getContext() reports at the moment it is first built.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean injected = false;

  // Injects the fragment's members only once.
  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Marked first, so repeat attaches skip injection; the object must implement
      // GeneratedComponentManager and its component must be a PostListPostedComponent, or a cast
      // throws.
      injected = true;

      ((PostListPostedComponent) ((GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PostListPostedFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null wrapper means this is the first attach; otherwise the reattach must resolve to the
    // same activity, or checkState throws.
    ContextWrapper wrapper = componentContext;
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // If the superclass's onAttach has already called injectIfNeeded, dispatch reached this
    // override and the flag makes this call a no-op.
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around this fragment.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
