package app.di2;

import android.content.Context;

import androidx.media3.exoplayer.m_2;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import okhttp3.OkHttpClient;

public final class PlayerProvider implements DependencyFactory {
  /**
   * Builds the m_2 value from the Context and the OkHttpClient via NetworkModule.providePlayer.
   */
  public static m_2 providePlayer(Context context, OkHttpClient sharedHttp) {
    return Preconditions.d(NetworkModule.INSTANCE.providePlayer(context, sharedHttp));
  }
}
