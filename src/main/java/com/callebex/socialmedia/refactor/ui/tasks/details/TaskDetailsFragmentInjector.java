package com.callebex.socialmedia.refactor.ui.tasks.details;

/**
 * Implemented by the object generatedComponent() returns. TaskDetailsFragmentBase.inject() casts to it.
 */
public interface TaskDetailsFragmentInjector {
  void injectTaskDetailsFragment(TaskDetailsFragment fragment);
}
