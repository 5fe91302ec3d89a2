package app.di2;

import com.callebex.socialmedia.refactor.api.google.mybusiness.GoogleMyBusinessApi;
import com.callebex.socialmedia.refactor.api.google.mybusiness.GoogleMyBusinessService;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class GoogleMyBusinessDataSourceProvider implements DependencyFactory {
  /**
   * Turns a GoogleMyBusinessApi into the GoogleMyBusinessService via
   * ServiceModule.provideGoogleMyBusinessService; nothing is cached here.
   */
  public static GoogleMyBusinessService provideGoogleMyBusinessDataSource(GoogleMyBusinessApi googleService) {
    return Preconditions.d(ServiceModule.INSTANCE.provideGoogleMyBusinessService(googleService));
  }
}
