/*
 * Returns the update view-model key, which is the class name, after Dagger's non-null check on
 * provided values.
 */
package com.callebex.socialmedia.refactor.ui.authorization.update;

import dagger.internal.Preconditions;

public final class UpdateViewModelKeyProvider {
   public static String getViewModelKey() {
      return Preconditions.checkNotNullFromProvides(UpdateViewModelClassName.getViewModelClassName());
   }
}
