package com.callebex.socialmedia.refactor.ui.register.requested;

import dagger.internal.Preconditions;

import daggerinternal.Factory;

public final class RegistrationRequestedViewModelKey implements Factory {
  public static String viewModelKey() {
    // The key is derived from RegistrationRequestedViewModelName's fully qualified class name.
    return Preconditions.d(RegistrationRequestedViewModelName.viewModelName());
  }
}
