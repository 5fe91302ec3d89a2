/*
 * Declares the method that the fragment's component uses to inject a ManageFeedsFragment.
 */
package com.callebex.socialmedia.refactor.ui.rss.managefeeds;

/**
 * Injector for ManageFeedsFragment.
 */
public interface ManageFeedsFragmentInjector {

  void inject(ManageFeedsFragment uncheckedCastToInject);
}
