/*
 * Contract the Hilt component uses to inject a SettingsPasswordFragment's dependencies.
 */
package com.callebex.socialmedia.refactor.ui.settings.password;

public interface SettingsPasswordInjector {
   void inject(SettingsPasswordFragment fragment);
}
