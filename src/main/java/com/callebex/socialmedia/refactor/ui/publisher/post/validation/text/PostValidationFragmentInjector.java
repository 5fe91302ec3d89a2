/*
 * Declares the one method that injects dependencies into a PostValidationFragment.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.validation.text;

public interface PostValidationFragmentInjector {
  void injectFragment(PostValidationFragment postValidationFragment);
}
