package com.callebex.socialmedia.refactor.ui.publisher.post.entry;

/**
 * Implemented by the component from generatedComponent(). It is called once per fragment, from injectOnce.
 */
public interface PostEntryFragmentInjector {
  void injectPostEntryFragment(PostEntryFragment postEntryFragment);
}
