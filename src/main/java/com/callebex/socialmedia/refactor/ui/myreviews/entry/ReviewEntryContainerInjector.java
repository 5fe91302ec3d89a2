package com.callebex.socialmedia.refactor.ui.myreviews.entry;

/** Component entry point that injects a {@link ReviewEntryContainerFragment}. */
public interface ReviewEntryContainerInjector {

  /**
   * The Hilt fragment casts its component to this type, so a component without it makes inject()
   * throw ClassCastException.
   */
  void injectFragment(ReviewEntryContainerFragment fragment);
}
