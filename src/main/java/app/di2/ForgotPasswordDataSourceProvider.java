/*
 * Wraps a ForgotPasswordApi, the type ForgotPasswordServiceProvider produces, into a
 * ForgotPasswordService through ServiceModule.provideForgottenService;
 * ForgotPasswordUseCaseProvider takes the result, and a null result throws.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.authentication.forgot.ForgotPasswordApi;
import com.callebex.socialmedia.refactor.api.authentication.forgot.ForgotPasswordService;

import dagger.internal.Preconditions;

public final class ForgotPasswordDataSourceProvider {
  public static ForgotPasswordService provideForgotPasswordDataSource(ForgotPasswordApi forgotApi) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideForgottenService(forgotApi));
  }
}
