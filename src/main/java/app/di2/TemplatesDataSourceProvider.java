/*
 * Wraps the TemplateApi into a TemplateRepository2 through ServiceModule.provideTemplatesService;
 * TemplatesUseCaseProvider takes that repository, and a null result throws a NullPointerException.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.templates.TemplateApi;
import com.callebex.socialmedia.refactor.api.templates.TemplateRepository2;

import dagger.internal.Preconditions;

public final class TemplatesDataSourceProvider {
  public static TemplateRepository2 provideTemplatesDataSource(TemplateApi templatesService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTemplatesService(templatesService));
  }
}
