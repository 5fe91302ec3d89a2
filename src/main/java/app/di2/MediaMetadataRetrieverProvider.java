/*
 * Supplies the MediaMetadataRetriever created by AppModule.createMediaMetadataRetriever, throwing
 * a NullPointerException on a null result.
 */
package app.di2;

import android.media.MediaMetadataRetriever;

import dagger.internal.Preconditions;

public final class MediaMetadataRetrieverProvider {
  public static MediaMetadataRetriever provideMediaMetadataRetriever() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createMediaMetadataRetriever());
  }
}
