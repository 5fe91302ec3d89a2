/*
 * Adds dependency injection to an activity. Construction registers a listener, and when the
 * context becomes available the listener runs inject(). inject() passes this activity, cast to
 * SocialDiscoveryActivity, to the injector from generatedComponent(). The component manager is
 * created lazily, once per activity, and also supplies the default view-model factory.
 */
package com.callebex.socialmedia.refactor.ui.socialdiscovery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSocialDiscoveryBaseActivity extends BaseActivity2
    implements GeneratedComponentManager<Object> {
    /**
     * Assigned once under the lock. It is volatile, so unlocked readers see either null or a
     * complete manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Stops inject() from running the injector twice if the context callback fires again.
     */
    private boolean injected = false;

    HiltSocialDiscoveryBaseActivity() {
        // The activity has no context while its constructor runs, so injection is deferred to the
        // context-available callback.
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

    /**
     * Double-checked locking keeps exactly one manager per activity without locking on every call.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
            // A ClassCastException is thrown unless the component implements
            // SocialDiscoveryActivityInjector and this is a SocialDiscoveryActivity.
            injected = true;
            ((SocialDiscoveryActivityInjector) generatedComponent())
                    .injectSocialDiscoveryActivity((SocialDiscoveryActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the fallback inside Hilt's activity factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
