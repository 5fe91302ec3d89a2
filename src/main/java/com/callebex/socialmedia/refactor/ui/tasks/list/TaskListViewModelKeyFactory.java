package com.callebex.socialmedia.refactor.ui.tasks.list;

import aa.a_2;

import dagger.internal.Preconditions;

public final class TaskListViewModelKeyFactory implements a_2 {
    /**
     * Key under which TaskListViewModel is bound, taken from TaskListViewModelKey.
     */
    static public String provideKey() {
        return Preconditions.d(TaskListViewModelKey.viewModelClassName());
    }
}
