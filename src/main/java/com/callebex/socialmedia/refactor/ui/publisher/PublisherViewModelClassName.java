package com.callebex.socialmedia.refactor.ui.publisher;

/** Fully qualified class name of {@link PublisherViewModel}. */
public final class PublisherViewModelClassName {
  /**
   * Must match PublisherViewModel's real package and name; the key derives from it.
   */
  public static String getClassName() {
    return "com.callebex.socialmedia.refactor.ui.publisher.PublisherViewModel";
  }
}
