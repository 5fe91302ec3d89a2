package com.callebex.socialmedia.refactor.ui.myreviews.entry;

/** Component entry point that injects a {@link ReviewEntryStepFragment}. */
public interface ReviewEntryStepInjector {

  /**
   * The Hilt fragment casts its component to this type, so a component lacking it makes inject()
   * throw ClassCastException.
   */
  void injectFragment(ReviewEntryStepFragment fragment);
}
