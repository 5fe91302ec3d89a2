package com.callebex.socialmedia.refactor.ui.myreviews.autopost;

/**
 * The object returned by generatedComponent() is cast to this type in AutoPostSettingsFragmentBase.inject().
 */
public interface AutoPostSettingsFragmentInjector {
    void inject(AutoPostSettingsFragment autoPostSettingsFragment);
}
