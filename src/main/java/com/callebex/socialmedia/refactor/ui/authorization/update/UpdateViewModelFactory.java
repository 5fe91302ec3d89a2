/*
 * Static factory that builds a new UpdateViewModel, which needs no dependencies.
 */
package com.callebex.socialmedia.refactor.ui.authorization.update;

public final class UpdateViewModelFactory {
   public static UpdateViewModel create() {
      return new UpdateViewModel();
   }
}
