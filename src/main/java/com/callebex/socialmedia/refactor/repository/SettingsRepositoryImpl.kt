/*
 * Implements AuthService by passing account-settings reads and changes, keyed by nmlsId, straight
 * to SettingsRepository. The new phone, email or password is not validated here.
 */
package com.callebex.socialmedia.refactor.repository

import app.api.AuthService
import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.refactor.api.settings.SettingsRepository

class SettingsRepositoryImpl(
    private val settingsService: SettingsRepository
) : AuthService {
    override suspend fun getPhoneNumber(nmlsId: String): String {
        return settingsService.getPhoneNumber(nmlsId)
    }

    @Throws(ControlledException::class)
    override suspend fun changePhone(nmlsId: String, phone: String) {
        settingsService.changePhone(nmlsId, phone)
    }

    @Throws(ControlledException::class)
    override suspend fun changeEmail(nmlsId: String, email: String) {
        settingsService.changeEmail(nmlsId, email)
    }

    @Throws(ControlledException::class)
    override suspend fun changePassword(nmlsId: String, password: String) {
        settingsService.changePassword(nmlsId, password)
    }
}
