/*
 * Declares the method that the fragment's component uses to inject a SettingsEmailFragment.
 */
package com.callebex.socialmedia.refactor.ui.settings.email;

/**
 * Injector for SettingsEmailFragment.
 */
public interface SettingsEmailFragmentInjector {

  void inject(SettingsEmailFragment uncheckedCastToInject);
}
