/*
 * Returns the fully qualified class name of AutoPostSettingsViewModel as a fixed string.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.autopost;

public final class AutoPostSettingsViewModelClassName {
    public static String name() {
        return "com.callebex.socialmedia.refactor.ui.myreviews.autopost.AutoPostSettingsViewModel";
    }
}
