/*
 * Contract the Hilt component uses to inject a SettingsPhoneFragment's dependencies.
 */
package com.callebex.socialmedia.refactor.ui.settings.phone;

public interface SettingsPhoneInjector {
   void inject(SettingsPhoneFragment fragment);
}
