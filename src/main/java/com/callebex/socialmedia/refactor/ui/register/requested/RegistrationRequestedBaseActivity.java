/*
 * Gives a registration-requested activity subclass its injection: the constructor registers a
 * context-available listener whose callback runs injectOnce, which casts the lazily created
 * ActivityComponentManager's component to RegistrationRequestedActivityInjector and injects this
 * as RegistrationRequestedActivity. The default view-model factory is routed through Hilt's
 * activity factory so view models come from the same component.
 */
package com.callebex.socialmedia.refactor.ui.register.requested;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RegistrationRequestedBaseActivity extends BaseActivity2
        implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Keeps injection to a single run even if the context-available callback fires more than once.
     */
    private boolean injected = false;

    RegistrationRequestedBaseActivity() {
        super();
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                });
    }

    /**
     * The locked recheck ensures that only one manager is created when threads race past the first
     * null check.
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


    /**
     * The concrete subclass must be RegistrationRequestedActivity, because the unchecked cast
     * passes this as that type.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((RegistrationRequestedActivityInjector) generatedComponent()).injectActivity(
                    ((RegistrationRequestedActivity) (UnsafeCasts.unsafeCast(this))));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
