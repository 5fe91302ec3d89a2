package com.callebex.socialmedia.refactor.ui.splash;

import dagger.internal.Preconditions;

public final class RouterViewModelKey {
  public static String viewModelKey() {
    // Passes the RouterViewModel class name through Dagger's non-null check for provided values.
    return Preconditions.checkNotNullFromProvides(RouterViewModelClassName.className());
  }
}
