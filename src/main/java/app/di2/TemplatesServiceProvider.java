package app.di2;

import com.callebex.socialmedia.refactor.api.templates.TemplateApi;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import retrofit2.Retrofit;

public final class TemplatesServiceProvider implements DependencyFactory {
  public static TemplateApi provideTemplatesService(Retrofit retrofit) {
    return Preconditions.d(NetworkModule.INSTANCE.provideTemplatesApi(retrofit));
  }
}
