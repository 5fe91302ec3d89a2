/*
 * Supplies the ImageSizer created by AppModule.createImageSizer, throwing a NullPointerException
 * on a null result.
 */
package app.di2;

import com.callebex.socialmedia.utils.ImageSizer;

import dagger.internal.Preconditions;

public final class ResourceHelperProvider {
  public static ImageSizer provideResourceHelper() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createImageSizer());
  }
}
