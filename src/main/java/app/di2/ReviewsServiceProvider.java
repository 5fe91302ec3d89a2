/*
 * Creates the ReviewsService from Retrofit through NetworkModule.provideReviewsApi, throwing a
 * NullPointerException if the module returns null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.reviews.ReviewsService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ReviewsServiceProvider {
  public static ReviewsService provideReviewsService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReviewsApi(retrofit));
  }
}
