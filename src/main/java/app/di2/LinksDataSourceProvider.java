/*
 * Wraps the LinksApi into a LinksService through ServiceModule.provideSocialLinksService; several
 * use-case providers here take that LinksService as input.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.links.LinksApi;
import com.callebex.socialmedia.refactor.api.links.LinksService;

import dagger.internal.Preconditions;

public final class LinksDataSourceProvider {
  public static LinksService provideLinksDataSource(LinksApi linksService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSocialLinksService(linksService));
  }
}
