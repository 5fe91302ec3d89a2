/*
 * Returns the SettingsViewModel class name, passed through Dagger's checkNotNullFromProvides so
 * that a null value fails at once.
 */
package com.callebex.socialmedia.refactor.ui.settings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsViewModelKey {
    public static String value() {
        return Preconditions.checkNotNullFromProvides(SettingsViewModelClassName.get());
    }
}
