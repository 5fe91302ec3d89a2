/*
 * Combines a TemplateRepository2 and a LinksService into app.api.TemplateService through
 * RepositoryModule.provideTemplateRepository, keeping that argument order and throwing a
 * NullPointerException on null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.links.LinksService;
import com.callebex.socialmedia.refactor.api.templates.TemplateRepository2;

import dagger.internal.Preconditions;

import app.api.TemplateService;

public final class TemplatesUseCaseProvider {
  public static TemplateService provideTemplatesUseCase(TemplateRepository2 dataSource, LinksService linksService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTemplateRepository(dataSource,
        linksService));
  }
}
