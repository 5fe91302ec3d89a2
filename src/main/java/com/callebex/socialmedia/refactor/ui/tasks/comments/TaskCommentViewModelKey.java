package com.callebex.socialmedia.refactor.ui.tasks.comments;

import dagger.internal.Preconditions;

public final class TaskCommentViewModelKey {
  public static String viewModelKey() {
    // Returns the TaskCommentViewModel class name after Dagger's non-null check for provided
    // values.
    return Preconditions.checkNotNullFromProvides(TaskCommentViewModelClassName.className());
  }
}
