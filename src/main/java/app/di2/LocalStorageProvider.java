package app.di2;

import android.content.Context;

import com.callebex.socialmedia.data.LocalStorage;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class LocalStorageProvider implements DependencyFactory {
  /**
   * LocalStorage is an input to the cookie, version, re-login and error-manager providers.
   */
  public static LocalStorage provideLocalStorage(Context context) {
    return Preconditions.d(AppModule.INSTANCE.createLocalStorage(context));
  }
}
