/*
 * Base class that injects the content-library activity from a Hilt activity component. The
 * constructor registers a context-available listener, so injection runs once the activity has a
 * context rather than during construction. injectActivity then takes the component from a lazily
 * built ActivityComponentManager. The default view-model factory is wrapped so that view models
 * can also come through Hilt.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltContentLibraryBaseActivity extends BaseActivity2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   /**
    * volatile, so the unlocked read in getComponentManager sees a fully built manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected;

   HiltContentLibraryBaseActivity() {
      this.injected = false;
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltContentLibraryBaseActivity.this.injectActivity();
         }
      });
   }

   public final ActivityComponentManager getComponentManager() {
      // The second check inside the lock stops racing threads from creating two managers.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void injectActivity() {
      if (!this.injected) {
         // The flag is set first, so injection happens only once. The cast throws unless this
         // object is a ContentLibraryActivity.
         this.injected = true;
         ((ContentLibraryActivity_GeneratedInjector)this.generatedComponent()).injectContentLibraryActivity((ContentLibraryActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }
}
