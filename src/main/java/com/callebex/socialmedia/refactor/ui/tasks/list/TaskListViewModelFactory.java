/*
 * Builds a TaskListViewModel by passing the given TaskService straight to its constructor.
 */
package com.callebex.socialmedia.refactor.ui.tasks.list;

import app.api.TaskService;

public final class TaskListViewModelFactory {
  public static TaskListViewModel newInstance(
      TaskService taskService) {
    return new TaskListViewModel(taskService);
  }
}
