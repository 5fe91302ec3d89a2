package com.callebex.socialmedia.refactor.ui.tasks.comments;

import dagger.internal.b_2;

public final class TaskCommentViewModelKey implements aa.a_2 {
  public static String viewModelKey() {
    // Derived from the class-name string, so renaming the view model means updating both.
    return b_2.d(TaskCommentViewModelClassName.className());
  }
}
