/*
 * Gives the business view model's class name as a key, throwing if the supplied name is null.
 */
package com.callebex.socialmedia.refactor.ui.mybusiness;

import dagger.internal.Preconditions;

public final class MyBusinessViewModelKeyProvider {
  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(MyBusinessViewModelClassName.provideClassName());
  }
}
