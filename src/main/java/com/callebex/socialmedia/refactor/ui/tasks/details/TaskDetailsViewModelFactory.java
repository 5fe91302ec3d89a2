package com.callebex.socialmedia.refactor.ui.tasks.details;

import app.api.TaskService;

public final class TaskDetailsViewModelFactory {
  /**
   * Creates a TaskDetailsViewModel around the given TaskService, with a new instance on every
   * call.
   */
  public static TaskDetailsViewModel newInstance(TaskService taskService) {
    return new TaskDetailsViewModel(taskService);
  }
}
