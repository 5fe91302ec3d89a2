package com.callebex.socialmedia.refactor.ui.mybusiness;

import dagger.internal.b_2;

public final class MyBusinessViewModelKeyProvider implements aa.a_2 {
  /**
   * The key is MyBusinessViewModel's fully qualified name, so it changes on any rename or move.
   */
  public static String provideViewModelKey() {
    return b_2.d(MyBusinessViewModelClassName.provideClassName());
  }
}
