/*
 * Returns the fully qualified SettingsViewModel class name as a fixed string, read by
 * SettingsViewModelKey.
 */
package com.callebex.socialmedia.refactor.ui.settings;

/**
 * Key corresponding to SettingsViewModel.
 */
public final class SettingsViewModelClassName {
    public static String get() {
        return "com.callebex.socialmedia.refactor.ui.settings.SettingsViewModel";
    }
}
