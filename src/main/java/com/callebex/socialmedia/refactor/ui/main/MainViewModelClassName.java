/*
 * Returns the main view model's fully qualified class name as a fixed string.
 */
package com.callebex.socialmedia.refactor.ui.main;

public final class MainViewModelClassName {
  public static String provideClassName() {
    return "com.callebex.socialmedia.refactor.ui.main.MainViewModel";
  }
}
