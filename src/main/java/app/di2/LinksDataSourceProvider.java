package app.di2;

import com.callebex.socialmedia.refactor.api.links.LinksApi;
import com.callebex.socialmedia.refactor.api.links.LinksService;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

public final class LinksDataSourceProvider implements DependencyFactory {
  /**
   * The LinksService made here is a required input of six use-case providers in this package.
   */
  public static LinksService provideLinksDataSource(LinksApi linksService) {
    return Preconditions.d(ServiceModule.INSTANCE.provideSocialLinksService(linksService));
  }
}
