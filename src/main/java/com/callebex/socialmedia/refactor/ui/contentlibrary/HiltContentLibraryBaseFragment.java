/*
 * Joins the content-library fragment to a Hilt fragment component and injects it once. On attach,
 * initializeContext wraps the host context, and injectFragment takes the component from a lazily
 * built FragmentComponentManager and passes the fragment to that component's injector. getContext,
 * onGetLayoutInflater and the view-model factory all hand out versions of those objects that are
 * tied to this fragment's component.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary;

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

public abstract class HiltContentLibraryBaseFragment<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   /**
    * volatile, so a thread that reads a non-null manager outside the lock also sees it fully
    * built.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Limits injection to a single run, because both onAttach overloads call injectFragment.
    */
   private boolean injected;

   /**
    * Built only once. Later calls keep the first wrapper, and disableGetContextFix is recorded only at
    * that moment.
    */
   private void initializeContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * The second null check inside the lock stops two racing threads from each creating a manager.
    */
   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectFragment() {
      if (!this.injected) {
         // The flag is set before injecting, so a reentrant call does nothing. The cast below
         // throws unless this object is a ContentLibraryFragment.
         this.injected = true;
         ((ContentLibraryFragment_GeneratedInjector)this.generatedComponent()).injectContentLibraryFragment((ContentLibraryFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      // Returns null only before any wrapper exists. Once disableGetContextFix is true, the kept
      // wrapper is returned even when super has none.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The fragment's usual factory is kept as the delegate.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      boolean sameActivity;
      // Example: the fragment is first attached to activity A, so the wrapper finds A. A later
      // attach to activity B compares A with B, and checkState fails. When no wrapper exists yet,
      // the check passes.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.injectFragment();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated for this fragment get a context wrapped around the fragment instead of the
      // bare host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Package-private. The view-model class is passed straight to BaseVMFragment.
    */
   HiltContentLibraryBaseFragment(Class<T> viewModelClass) {
      super(viewModelClass);
      this.injected = false;
   }
}
