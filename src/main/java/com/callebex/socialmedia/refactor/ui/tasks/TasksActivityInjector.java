package com.callebex.socialmedia.refactor.ui.tasks;

/**
 * Implemented by the object z() returns. TasksActivityBase.inject() casts to it.
 */
public interface TasksActivityInjector {
  void injectTasksActivity(TasksActivity activity);
}
