/*
 * Creates the TaskApi from Retrofit through NetworkModule.provideRemediationsApi, throwing a
 * NullPointerException rather than returning null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.tasks.TaskApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class TasksServiceProvider {
  public static TaskApi provideTasksService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemediationsApi(retrofit));
  }
}
