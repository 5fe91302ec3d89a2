package com.callebex.socialmedia.refactor.ui.publisher;

/** Supplies the checked class-name key of {@link PublisherViewModel}. */
public final class PublisherViewModelKey {
  /**
   * Derived from PublisherViewModelClassName; renaming PublisherViewModel requires updating that
   * string.
   */
  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PublisherViewModelClassName.getClassName());
  }
}
