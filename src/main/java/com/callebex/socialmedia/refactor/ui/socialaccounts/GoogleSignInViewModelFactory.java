/*
 * Creates a GoogleSignInViewModel by passing the given location service straight to its
 * constructor.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts;

import javax.inject.Provider;
import app.api.GoogleLocationService;

public final class GoogleSignInViewModelFactory {
   public static GoogleSignInViewModel create(GoogleLocationService googleLocationService) {
      return new GoogleSignInViewModel(googleLocationService);
   }
}
