/*
 * Returns the business view model's fully qualified class name as a fixed string.
 */
package com.callebex.socialmedia.refactor.ui.mybusiness;

public final class MyBusinessViewModelClassName {
  public static String provideClassName() {
    return "com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessViewModel";
  }
}
