package com.callebex.socialmedia.refactor.ui.tasks.list;

import aa.a_2;

import app.api.TaskService;

/**
 * Builds a new TaskListViewModel from the given TaskService on every call.
 */
public final class TaskListViewModelFactory implements a_2 {
  public static TaskListViewModel newInstance(
      TaskService taskService) {
    return new TaskListViewModel(taskService);
  }
}
