/*
 * Contract the Hilt component uses to inject a SettingsHomeFragment's dependencies.
 */
package com.callebex.socialmedia.refactor.ui.settings.home;

public interface SettingsHomeInjector {
   void inject(SettingsHomeFragment fragment);
}
