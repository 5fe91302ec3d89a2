package com.callebex.socialmedia.refactor.ui.myreviews.details;

/** Component entry point that injects a {@link ReviewDetailsFragment}. */
public interface ReviewDetailsInjector {

  /**
   * The Hilt fragment casts its component to this type, so the component must implement it or
   * inject() throws ClassCastException.
   */
  void injectFragment(ReviewDetailsFragment fragment);
}
