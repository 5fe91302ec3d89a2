/*
 * Wraps a GoogleConnectApi into a GoogleConnectService through
 * ServiceModule.provideGoogleSignInService; Dagger's provides check turns a null result into a
 * NullPointerException.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.google.GoogleConnectApi;
import com.callebex.socialmedia.refactor.api.google.GoogleConnectService;

import dagger.internal.Preconditions;

public final class GoogleDataSourceProvider {
  public static GoogleConnectService provideGoogleDataSource(GoogleConnectApi googleConnectApi) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGoogleSignInService(googleConnectApi));
  }
}
