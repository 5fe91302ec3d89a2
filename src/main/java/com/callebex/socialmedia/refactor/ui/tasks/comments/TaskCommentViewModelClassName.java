/*
 * Gives the fully qualified TaskCommentViewModel class name as a constant string.
 */
package com.callebex.socialmedia.refactor.ui.tasks.comments;

public final class TaskCommentViewModelClassName {
  public static String className() {
    return "com.callebex.socialmedia.refactor.ui.tasks.comments.TaskCommentViewModel";
  }
}
