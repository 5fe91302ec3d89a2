package com.callebex.socialmedia.refactor.ui.main;

import dagger.internal.b_2;

public final class MainViewModelKeyProvider implements aa.a_2 {
  /**
   * The key is built from MainViewModel's fully qualified name, so it changes whenever that class
   * is moved or renamed.
   */
  public static String provideViewModelKey() {
    return b_2.d(MainViewModelClassName.provideClassName());
  }
}
