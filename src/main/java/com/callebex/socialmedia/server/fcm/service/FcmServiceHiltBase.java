/*
 * Base for the Firebase messaging service that ties Hilt injection into service creation. onCreate
 * injects fields before calling the parent's onCreate, so dependencies are already set when the
 * parent's setup runs. The component comes from a ServiceComponentManager that is created lazily
 * on first use and then cached. Injection casts that component to FcmServiceInjector and passes
 * this instance in as an FCMService.
 */
package com.callebex.socialmedia.server.fcm.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FcmServiceHiltBase extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    FcmServiceHiltBase() {
    }

    @Override
    public void onCreate() {
        this.injectIfNeeded();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    // Lazily creates the component manager using double-checked locking.
    public final ServiceComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    // createComponentManager is protected, so a subclass can supply another
                    // manager. The volatile field and the second null check mean it runs at most
                    // once per instance.
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    // Injects the service's fields only once.
    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the injection call, so a repeated onCreate or a failed
            // injection never injects a second time.
            this.injected = true;
            ((FcmServiceInjector)this.generatedComponent()).injectService((FCMService)UnsafeCasts.unsafeCast(this));
        }

    }
}
