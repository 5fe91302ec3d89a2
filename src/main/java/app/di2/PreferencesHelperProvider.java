/*
 * Supplies the ImageFileManager built for the Context by AppModule.createImageFileManager,
 * throwing a NullPointerException if it is null.
 */
package app.di2;

import android.content.Context;

import com.callebex.socialmedia.utils.ImageFileManager;

import dagger.internal.Preconditions;

public final class PreferencesHelperProvider {
  public static ImageFileManager providePreferencesHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createImageFileManager(context));
  }
}
