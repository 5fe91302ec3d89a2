/*
 * Application entry point that initializes Firebase, plants a Timber debug tree only for the
 * "stage" and "releaseApp" flavors, sets up density helpers, sends Glide image loads through the
 * shared OkHttpClient and connects the re-login authenticator to both repositories. The lateinit
 * fields must be assigned before onCreate reads them after super.onCreate(), or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.callebex.socialmedia

import app.di.HiltAppBase
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.callebex.socialmedia.refactor.repository.AuthenticationRepositoryImpl
import com.callebex.socialmedia.refactor.repository.MainMenuRepository
import com.callebex.socialmedia.server.data.ReLoginAuthenticator
import com.google.firebase.FirebaseApp
import okhttp3.OkHttpClient
import timber.log.Timber
import java.io.InputStream

class AndroidApp : HiltAppBase() {
    private var sessionToken: String? = null

    lateinit var reLoginAuth: ReLoginAuthenticator

    lateinit var tokenRepo: MainMenuRepository

    lateinit var loginRepo: AuthenticationRepositoryImpl

    fun setSessionToken(v: String?) {
        sessionToken = v
    }

    lateinit var okHttpClient: OkHttpClient

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        if (BuildConfig.FLAVOR == "stage" || BuildConfig.FLAVOR == "releaseApp") {
            Timber.plant(Timber.DebugTree())
        }
        app.utils.text.AppUtils.initDensity(this)
        // register the OkHttp loader with Glide
        val factory = OkHttpUrlLoader.Factory(okHttpClient)
        // Replacing the GlideUrl loader makes every Glide URL load use okHttpClient and its
        // configuration instead of Glide's default fetcher.
        Glide.get(this)
            .registry
            .replace(GlideUrl::class.java, InputStream::class.java, factory)

        // The authenticator receives both repositories here, so it can only use them after startup
        // has reached this point.
        reLoginAuth.let {
            it.setAuthRepository(loginRepo)
            it.setTokenRepository(tokenRepo)
        }
    }
}
