package com.callebex.socialmedia.refactor.ui.tasks.comments;

import app.api.CommentService2;

public final class TaskCommentViewModelFactory {
  /**
   * Creates a TaskCommentViewModel from the supplied CommentService2, with a new instance on every
   * call.
   */
  public static TaskCommentViewModel newInstance(CommentService2 commentService) {
    return new TaskCommentViewModel(commentService);
  }
}
