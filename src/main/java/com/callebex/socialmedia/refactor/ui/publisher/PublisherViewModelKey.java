package com.callebex.socialmedia.refactor.ui.publisher;

import aa.a_2;

/** Supplies the checked class-name key of {@link PublisherViewModel}. */
public final class PublisherViewModelKey implements a_2 {
  /**
   * Derived from PublisherViewModelClassName; renaming PublisherViewModel requires updating that
   * string.
   */
  public static String provideKey() {
    return dagger.internal.b_2.d(PublisherViewModelClassName.getClassName());
  }
}
