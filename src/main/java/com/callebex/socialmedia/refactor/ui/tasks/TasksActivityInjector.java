package com.callebex.socialmedia.refactor.ui.tasks;

/**
 * Implemented by the object generatedComponent() returns. TasksActivityBase.inject() casts to it.
 */
public interface TasksActivityInjector {
  void injectTasksActivity(TasksActivity activity);
}
