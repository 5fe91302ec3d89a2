package com.callebex.socialmedia.refactor.ui.socialaccounts;

import javax.inject.Provider;

/**
 * Provides the GoogleSignInViewModel class name as a string key, failing through
 * checkNotNullFromProvides if it were null.
 */
public final class GoogleSignInViewModelMapKey implements Provider {
   @Override
   public String get() {
      return getMapKey();
   }

   public static String getMapKey() {
      return dagger.internal.Preconditions.checkNotNullFromProvides(GoogleSignInViewModelClassName.getClassName());
   }
}
