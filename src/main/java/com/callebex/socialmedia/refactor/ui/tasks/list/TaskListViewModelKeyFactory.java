/*
 * Supplies the TaskListViewModel class-name key, passed through Dagger's not-null check for
 * provided values.
 */
package com.callebex.socialmedia.refactor.ui.tasks.list;

import dagger.internal.Preconditions;

public final class TaskListViewModelKeyFactory {
    static public String provideKey() {
        return Preconditions.checkNotNullFromProvides(TaskListViewModelKey.viewModelClassName());
    }
}
