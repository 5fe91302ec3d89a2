/*
 * Creates a new SettingsViewModel on each call, passing the given EnvService, AuthService and
 * WarningIconManager to its constructor in that same order.
 */
package com.callebex.socialmedia.refactor.ui.settings;

import com.callebex.socialmedia.refactor.manager.WarningIconManager;

import app.api.AuthService;
import app.api.EnvService;

import javax.inject.Provider;

public final class SettingsViewModelFactory {
    public static SettingsViewModel newInstance(EnvService envService, AuthService authService,
            WarningIconManager warningIconManager) {
        return new SettingsViewModel(envService, authService, warningIconManager);
    }
}
