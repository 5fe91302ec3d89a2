/*
 * Gives the fully qualified RouterViewModel class name as a fixed string.
 */
package com.callebex.socialmedia.refactor.ui.splash;

public final class RouterViewModelClassName {
  public static String className() {
    return "com.callebex.socialmedia.refactor.ui.splash.RouterViewModel";
  }
}
