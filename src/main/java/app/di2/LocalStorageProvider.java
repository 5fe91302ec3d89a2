/*
 * Supplies LocalStorage for the Context through AppModule.createLocalStorage; the interceptor,
 * authenticator and ErrorManager providers take it as input.
 */
package app.di2;

import android.content.Context;

import com.callebex.socialmedia.data.LocalStorage;

import dagger.internal.Preconditions;

public final class LocalStorageProvider {
  public static LocalStorage provideLocalStorage(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createLocalStorage(context));
  }
}
