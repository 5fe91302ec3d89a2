/*
 * Activity base that injects its dependencies once, as soon as the activity's context becomes
 * available. The constructor registers a context listener. That listener calls inject, which
 * resolves a lazily created, lock-guarded component and casts it to AskForReviewsActivityInjector.
 * The default ViewModel factory is wrapped with the component's factory.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAskForReviewsActivity
        extends BaseActivity2
        implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Package-private, so only classes in this package can extend it. The listener is registered
     * here so that injection happens before the activity's own code needs its fields.
     */
    HiltAskForReviewsActivity() {
        registerContextListener();
    }

    private boolean injected = false;

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the inner
     * check prevents a second manager being built.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Setting the flag first means a repeated context callback never injects twice. The
            // cast fails unless this object is an AskForReviewsActivity.
            injected = true;
            ((AskForReviewsActivityInjector) generatedComponent())
                    .inject((AskForReviewsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
