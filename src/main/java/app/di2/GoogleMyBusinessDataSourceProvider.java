/*
 * Wraps the GoogleMyBusinessApi into a GoogleMyBusinessService through
 * ServiceModule.provideGoogleLocationsService, returning the result only when it is non-null and
 * throwing a NullPointerException otherwise.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.google.mybusiness.GoogleMyBusinessApi;
import com.callebex.socialmedia.refactor.api.google.mybusiness.GoogleMyBusinessService;

import dagger.internal.Preconditions;

public final class GoogleMyBusinessDataSourceProvider {
  public static GoogleMyBusinessService provideGoogleMyBusinessDataSource(GoogleMyBusinessApi googleService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGoogleLocationsService(googleService));
  }
}
