/*
 * Creates the TemplateApi from Retrofit through NetworkModule.provideTemplatesApi, throwing a
 * NullPointerException if the module returns null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.templates.TemplateApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class TemplatesServiceProvider {
  public static TemplateApi provideTemplatesService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTemplatesApi(retrofit));
  }
}
