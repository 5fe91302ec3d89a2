/*
 * Returns the view model class name from PostEntryViewModelName, failing if it is null.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry;

public final class PostEntryViewModelKey {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PostEntryViewModelName.getClassName());
  }
}
