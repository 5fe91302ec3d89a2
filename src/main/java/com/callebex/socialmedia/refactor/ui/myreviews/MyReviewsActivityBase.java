/*
 * Hooks this activity into Hilt. The constructor registers a listener that injects the activity
 * once its context is available, using an ActivityComponentManager created lazily on first use.
 * The default ViewModel factory is replaced by Hilt's wrapper around the superclass factory.
 */
package com.callebex.socialmedia.refactor.ui.myreviews;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MyReviewsActivityBase extends BaseActivity2 implements GeneratedComponentManager<Object> {
    /**
     * Set once under componentLock by componentManager(). It is volatile so that the unlocked null
     * check sees a complete object.
     */
    private volatile ActivityComponentManager componentHolder;
    private final Object componentLock = new Object();
    private boolean injected = false;

    MyReviewsActivityBase() {
        // Registered in the constructor so the listener is in place before onCreate, where
        // ComponentActivity signals that its context is available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MyReviewsActivityBase.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = createComponentManager();
                }
            }
        }
        return this.componentHolder;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the injector call, so any later context callback returns without
            // injecting again. The cast needs this to be a MyReviewsActivity.
            this.injected = true;
            ((MyReviewsActivityInjector) generatedComponent()).inject((MyReviewsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
