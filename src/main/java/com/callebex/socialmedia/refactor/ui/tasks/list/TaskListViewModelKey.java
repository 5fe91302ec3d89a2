/*
 * Returns the fully qualified TaskListViewModel class name as a string key.
 */
package com.callebex.socialmedia.refactor.ui.tasks.list;

public final class TaskListViewModelKey {
    static public String viewModelClassName() {
        return "com.callebex.socialmedia.refactor.ui.tasks.list.TaskListViewModel";
    }
}
