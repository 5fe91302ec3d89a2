/*
 * Injects the authorization activity once its context becomes available. The constructor registers
 * a listener that calls inject(). inject() gets the generated component from a lazily created
 * ActivityComponentManager, casts it to AuthorizationActivityInjector and hands it this activity.
 * The injected flag limits this to a single run, and the default ViewModel factory is wrapped
 * through Hilt's activity factory.
 */
package com.callebex.socialmedia.refactor.ui.authorization;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AuthorizationActivityBase extends BaseActivity2 implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    private boolean injected = false;

    AuthorizationActivityBase() {
        // Registered in the constructor, so the listener is in place before the context becomes
        // available and injection runs at that point.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager, and volatile makes the stored manager visible to other
                // threads.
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
            // The flag is set before the injector call, so any later call does nothing, even if
            // that call throws.
            injected = true;
            ((AuthorizationActivityInjector) generatedComponent()).injectAuthorizationActivity(
                    (AuthorizationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
