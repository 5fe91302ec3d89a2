package app.di2;

import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessApi;
import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessService;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class MyBusinessDataSourceProvider implements DependencyFactory {
  /**
   * Turns a MyBusinessApi, the type MyBusinessServiceProvider returns, into the MyBusinessService
   * through ServiceModule.
   */
  public static MyBusinessService provideMyBusinessDataSource(
      MyBusinessApi myBusinessService) {
    return Preconditions.d(ServiceModule.INSTANCE.provideMyBusinessService(myBusinessService));
  }
}
