/*
 * Creates the OkHttp Cache for the Context through NetworkModule.provideHttpCache;
 * OkHttpClientProvider takes it as input.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class HttpCacheProvider {
  public static Cache provideHttpCache(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpCache(context));
  }
}
