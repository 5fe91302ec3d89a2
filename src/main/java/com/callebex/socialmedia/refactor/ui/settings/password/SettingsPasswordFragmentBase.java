/*
 * Connects the settings password fragment to Hilt dependency injection. On attach it builds a
 * context wrapper once, then injects the fragment through the component held by a manager that is
 * created lazily under a lock. The returned context, the layout inflater clone and the default
 * view-model factory all resolve against that component. This way views and view models share the
 * fragment's bindings. The injected flag ensures repeated attaches do not inject a second time.
 */
package com.callebex.socialmedia.refactor.ui.settings.password;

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

public abstract class SettingsPasswordFragmentBase<T extends BaseViewModel> extends BaseVMFragment<T> implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;
   /**
    * Volatile so a thread that skips the lock still sees a fully constructed manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object lock;
   private boolean injected;
   /**
    * Set from the host context alongside the first wrapper, and false before that.
    */
   private boolean disableGetContextFix;

   SettingsPasswordFragmentBase(Class<T> tag) {
      super(tag);
      this.lock = new Object();
      this.injected = false;
   }

   private void ensureComponentContext() {
      // The wrapper is created by the first attach only, and is then reused for the fragment's
      // lifetime.
      if(this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final FragmentComponentManager getComponentManager() {
      if(this.componentManager == null) {
         synchronized(this.lock) {
            // Second null check inside the lock keeps concurrent callers from building two
            // managers.
            if(this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      // The flag flips before the injector runs, so re-entry is ignored; a throwing injection
      // leaves it true and is never repeated.
      if(!this.injected) {
         this.injected = true;
         ((SettingsPasswordInjector)this.generatedComponent()).inject((SettingsPasswordFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      // While detached with the fix on, null is returned rather than the wrapper from a previous
      // attach.
      if(super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Because the wrapper is kept, attaching to another activity would point it at the old one;
      // this check throws instead.
      Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }
}
