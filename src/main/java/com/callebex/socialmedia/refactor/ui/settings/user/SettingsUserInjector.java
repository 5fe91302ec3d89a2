/*
 * Contract the Hilt component uses to inject a SettingsUserFragment's dependencies.
 */
package com.callebex.socialmedia.refactor.ui.settings.user;

public interface SettingsUserInjector {
   void inject(SettingsUserFragment fragment);
}
