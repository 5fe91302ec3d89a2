/*
 * Supplies the view model's class name as a key; a null name would throw NullPointerException.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.requests;

public final class PublisherRequestViewModelKeyFactory {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PublisherRequestViewModelKeys.getClassName());
  }
}
