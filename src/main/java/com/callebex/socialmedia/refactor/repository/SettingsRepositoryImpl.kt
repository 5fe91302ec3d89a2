package com.callebex.socialmedia.refactor.repository

import app.api.AuthService
import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.refactor.api.settings.SettingsRepository

class SettingsRepositoryImpl(
    private val settingsService: SettingsRepository
) : AuthService {
    override suspend fun getAuthToken(language: String): String {
        return settingsService.getPhoneNumber(language)
    }

    @Throws(ControlledException::class)
    override suspend fun changePassword(lang: String, password: String) {
        settingsService.changePhone(lang, password)
    }

    @Throws(ControlledException::class)
    override suspend fun resetPassword(lang: String, email: String) {
        settingsService.changeEmail(lang, email)
    }

    @Throws(ControlledException::class)
    override suspend fun confirmEmail(lang: String, phone: String) {
        settingsService.changePassword(lang, phone)
    }
}
