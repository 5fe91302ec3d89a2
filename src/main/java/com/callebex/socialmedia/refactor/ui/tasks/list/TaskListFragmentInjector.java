/*
 * Declares the injection entry point for TaskListFragment.
 */
package com.callebex.socialmedia.refactor.ui.tasks.list;

public interface TaskListFragmentInjector {
    void injectTaskListFragment(TaskListFragment taskListFragment);
}
