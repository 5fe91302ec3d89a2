package app.di2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class PlayerProvider {
  /**
   * Builds the ExoPlayer value from the Context and the OkHttpClient via NetworkModule.providePlayer.
   */
  public static ExoPlayer providePlayer(Context context, OkHttpClient sharedHttp) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlayer(context, sharedHttp));
  }
}
