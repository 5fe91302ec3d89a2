package app.di2;

import android.content.Context;

import com.callebex.socialmedia.utils.ImageFileManager;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class PreferencesHelperProvider implements DependencyFactory {
  /**
   * Hands out an ImageFileManager built from the Context by AppModule.
   */
  public static ImageFileManager providePreferencesHelper(Context context) {
    return Preconditions.d(AppModule.INSTANCE.createImageFileManager(context));
  }
}
