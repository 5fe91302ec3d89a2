package app.di2;

import android.media.MediaMetadataRetriever;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class MediaMetadataRetrieverProvider implements DependencyFactory {
  /**
   * Takes no inputs; the MediaMetadataRetriever comes from AppModule.createMediaMetadataRetriever.
   */
  public static MediaMetadataRetriever provideMediaMetadataRetriever() {
    return Preconditions.d(AppModule.INSTANCE.createMediaMetadataRetriever());
  }
}
