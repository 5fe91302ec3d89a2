package app.di2;

import com.callebex.socialmedia.refactor.api.tasks.TaskRepository;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import app.api.TaskService;

public final class TasksUseCaseProvider implements DependencyFactory {
  /**
   * RepositoryModule.provideRemediationsRepository turns the TaskRepository data source into the
   * TaskService returned.
   */
  public static TaskService provideTasksUseCase(TaskRepository dataSource) {
    return Preconditions.d(RepositoryModule.INSTANCE.provideRemediationsRepository(dataSource));
  }
}
