/*
 * Gives a registration activity subclass its injection: the constructor registers a
 * context-available listener, and when that fires, injectOnce casts the lazily created
 * ActivityComponentManager's component to RegistrationActivityInjector and injects this as
 * RegistrationActivity. The default view-model factory is routed through Hilt's activity factory
 * so view models are built from the same component.
 */
package com.callebex.socialmedia.refactor.ui.register;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RegistrationBaseActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Guards injectOnce so repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    RegistrationBaseActivity() {
        super();
        // Registered in the constructor so the listener exists before the context becomes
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
     * The locked recheck stops two threads that both saw null from each creating a manager.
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
     * The concrete subclass must be RegistrationActivity, because the unchecked cast passes this
     * as that type.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((RegistrationActivityInjector) generatedComponent()).injectActivity(((RegistrationActivity) (UnsafeCasts.unsafeCast(this))));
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
