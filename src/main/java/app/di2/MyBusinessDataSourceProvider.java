/*
 * Wraps the MyBusinessApi type from MyBusinessServiceProvider into a MyBusinessService through
 * ServiceModule.provideMyBusinessService; MyBusinessUseCaseProvider takes the result, and a null
 * result throws.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessApi;
import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessService;

import dagger.internal.Preconditions;

public final class MyBusinessDataSourceProvider {
  public static MyBusinessService provideMyBusinessDataSource(
      MyBusinessApi myBusinessService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMyBusinessService(myBusinessService));
  }
}
