package com.callebex.socialmedia.refactor.ui.tasks.details;

import dagger.internal.Preconditions;

public final class TaskDetailsViewModelKey {
  public static String viewModelKey() {
    // Hands the TaskDetailsViewModel class name through Dagger's non-null check for provided
    // values.
    return Preconditions.checkNotNullFromProvides(TaskDetailsViewModelClassName.className());
  }
}
