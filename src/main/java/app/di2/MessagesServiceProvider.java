/*
 * Creates the MessagesApi from Retrofit through NetworkModule.provideMessageApi;
 * checkNotNullFromProvides throws if the module yields null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.messages.MessagesApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class MessagesServiceProvider {
  public static MessagesApi provideMessagesService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMessageApi(retrofit));
  }
}
