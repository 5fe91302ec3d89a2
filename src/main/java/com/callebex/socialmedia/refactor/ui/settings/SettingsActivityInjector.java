/*
 * Declares the method that the activity's component uses to inject a SettingsActivity.
 */
package com.callebex.socialmedia.refactor.ui.settings;

/**
 * Injector for SettingsActivity.
 */
public interface SettingsActivityInjector {

  void inject(SettingsActivity uncheckedCastToInject);
}
