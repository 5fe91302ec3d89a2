package com.callebex.socialmedia.refactor.ui.tasks.comments;

/**
 * Implemented by the object generatedComponent() returns. TaskCommentFragmentBase.inject() casts to it.
 */
public interface TaskCommentFragmentInjector {
  void injectTaskCommentFragment(TaskCommentFragment fragment);
}
