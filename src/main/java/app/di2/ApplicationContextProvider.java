/*
 * Turns the Application into the Context returned by AppModule.createApplicationContext, throwing
 * a NullPointerException if that is null.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

public final class ApplicationContextProvider {
  public static Context provideApplicationContext(Application app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createApplicationContext(app));
  }
}
