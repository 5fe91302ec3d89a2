/*
 * Creates the AskForReviewsAPI from the given Retrofit through
 * NetworkModule.provideAskForReviewsApi, throwing a NullPointerException on a null result.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsAPI;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AskForReviewsServiceProvider {
  public static AskForReviewsAPI provideAskForReviewsService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAskForReviewsApi(retrofit));
  }
}
