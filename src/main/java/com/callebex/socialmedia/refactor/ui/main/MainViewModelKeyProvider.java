/*
 * Gives the main view model's class name as a key, throwing if the supplied name is null.
 */
package com.callebex.socialmedia.refactor.ui.main;

import dagger.internal.Preconditions;

public final class MainViewModelKeyProvider {
  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(MainViewModelClassName.provideClassName());
  }
}
