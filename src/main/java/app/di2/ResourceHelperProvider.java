package app.di2;

import com.callebex.socialmedia.utils.ImageSizer;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class ResourceHelperProvider implements DependencyFactory {
  /**
   * The provided type is an ImageSizer, created by AppModule.createImageSizer.
   */
  public static ImageSizer provideResourceHelper() {
    return Preconditions.d(AppModule.INSTANCE.createImageSizer());
  }
}
