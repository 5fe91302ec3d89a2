/*
 * Combines a MyBusinessService and a LinksService into a TagService through
 * RepositoryModule.provideMyBusinessRepository; a null result from the module raises a
 * NullPointerException.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.links.LinksService;
import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessService;

import dagger.internal.Preconditions;

import app.api.TagService;

public final class MyBusinessUseCaseProvider {
  public static TagService provideMyBusinessUseCase(MyBusinessService dataSource,
      LinksService linksService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMyBusinessRepository(dataSource,
        linksService));
  }
}
