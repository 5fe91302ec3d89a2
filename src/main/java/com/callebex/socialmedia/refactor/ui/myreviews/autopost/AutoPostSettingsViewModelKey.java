/*
 * Returns the view model's class name from AutoPostSettingsViewModelClassName, passed through
 * Dagger's non-null check for provided values.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.autopost;

import dagger.internal.Preconditions;

public final class AutoPostSettingsViewModelKey {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(com.callebex.socialmedia.refactor.ui.myreviews.autopost.AutoPostSettingsViewModelClassName.name());
  }
}
