/*
 * Wraps the TaskApi into a TaskRepository through ServiceModule.provideRemediationsService;
 * TasksUseCaseProvider takes that repository, and null throws.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.tasks.TaskApi;
import com.callebex.socialmedia.refactor.api.tasks.TaskRepository;

import dagger.internal.Preconditions;

public final class TasksDataSourceProvider {
  public static TaskRepository provideTasksDataSource(TaskApi tasksService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRemediationsService(tasksService));
  }
}
