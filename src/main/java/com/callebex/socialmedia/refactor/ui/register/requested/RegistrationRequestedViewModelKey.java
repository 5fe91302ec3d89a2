/*
 * Returns RegistrationRequestedViewModelName's string, passing it through checkNotNullFromProvides
 * so a null fails immediately.
 */
package com.callebex.socialmedia.refactor.ui.register.requested;

import dagger.internal.Preconditions;

public final class RegistrationRequestedViewModelKey {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(RegistrationRequestedViewModelName.viewModelName());
  }
}
