package app.di;

import android.app.Application;

import com.callebex.socialmedia.AndroidApp;

public abstract class HiltAppBase extends Application
    implements z9.c_2 {
  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
      new dagger.hilt.android.internal.managers.e_2() {
        @Override
        public Object get() {
          // The component manager calls this to build the component, and the context module
          // receives this application.
          return DaggerAppComponent.newBuilder()
          .contextModule(
              new y9.a_2(HiltAppBase.this))
          .build();
        }
      }
  );

  public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
    return componentManager;
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are set before the base onCreate
    // runs.
    injectIfNeeded();
    super.onCreate();
  }

  protected void injectIfNeeded() {
    // The flag makes repeated calls a no-op. It is set before inject, so a failing inject is never
    // retried.
    if (!injected) {
      injected = true;
      ((AppInjector) z()).inject((AndroidApp) z9.e_2.a(this));
    }
  }

  @Override
  public final Object z() {
    return getComponentManager().z();
  }
}
