/*
 * Turns a TaskRepository into app.api.TaskService through
 * RepositoryModule.provideRemediationsRepository, throwing a NullPointerException when the module
 * returns null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.tasks.TaskRepository;

import dagger.internal.Preconditions;

import app.api.TaskService;

public final class TasksUseCaseProvider {
  public static TaskService provideTasksUseCase(TaskRepository dataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRemediationsRepository(dataSource));
  }
}
