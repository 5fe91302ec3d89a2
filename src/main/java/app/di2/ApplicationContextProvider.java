package app.di2;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class ApplicationContextProvider implements DependencyFactory {
  /**
   * The Context handed out is derived from the Application by AppModule.
   */
  public static Context provideApplicationContext(Application app) {
    return Preconditions.d(AppModule.INSTANCE.createApplicationContext(app));
  }
}
