package app.di2;

import com.callebex.socialmedia.refactor.api.links.LinksService;
import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessService;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import app.api.TagService;

public final class MyBusinessUseCaseProvider implements DependencyFactory {
  /**
   * Needs both the MyBusinessService data source and LinksService; RepositoryModule joins them
   * into the TagService handed out.
   */
  public static TagService provideMyBusinessUseCase(MyBusinessService dataSource,
      LinksService linksService) {
    return Preconditions.d(RepositoryModule.INSTANCE.provideMyBusinessRepository(dataSource,
        linksService));
  }
}
