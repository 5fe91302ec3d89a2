/*
 * Gives the fully qualified TaskDetailsViewModel class name as a constant string.
 */
package com.callebex.socialmedia.refactor.ui.tasks.details;

public final class TaskDetailsViewModelClassName {
  public static String className() {
    return "com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsViewModel";
  }
}
