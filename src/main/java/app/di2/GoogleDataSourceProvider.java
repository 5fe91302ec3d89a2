package app.di2;

import com.callebex.socialmedia.refactor.api.google.GoogleConnectApi;
import com.callebex.socialmedia.refactor.api.google.GoogleConnectService;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class GoogleDataSourceProvider implements DependencyFactory {
  /**
   * Turns a GoogleConnectApi into the GoogleConnectService via
   * ServiceModule.provideGoogleSignInService.
   */
  public static GoogleConnectService provideGoogleDataSource(GoogleConnectApi googleConnectApi) {
    return Preconditions.d(ServiceModule.INSTANCE.provideGoogleSignInService(googleConnectApi));
  }
}
