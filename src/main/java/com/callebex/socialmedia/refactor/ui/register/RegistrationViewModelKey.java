package com.callebex.socialmedia.refactor.ui.register;

import daggerinternal.Factory;

public final class RegistrationViewModelKey implements Factory {
    public static String viewModelKey() {
        // The key is derived from RegistrationViewModelName's fully qualified class name.
        return dagger.internal.Preconditions.d(RegistrationViewModelName.viewModelName());
    }
}
