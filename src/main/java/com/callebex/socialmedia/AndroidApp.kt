package com.callebex.socialmedia

import app.di.BaseApp
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.callebex.socialmedia.refactor.repository.AuthenticationRepositoryImpl
import com.callebex.socialmedia.refactor.repository.MainMenuRepository
import com.callebex.socialmedia.server.data.ReLoginAuthenticator
import com.google.firebase.FirebaseApp
import okhttp3.OkHttpClient
import ra.a_2
import s2.g_2
import java.io.InputStream

class AndroidApp : BaseApp() {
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
            a_2.a.q(a_2.a_3())
        }
        app.utils.text.AppUtils.initDensity(this)
        // register the OkHttp loader with Glide
        val factory = OkHttpUrlLoader.Factory(okHttpClient)
        Glide.get(this)
            .registry
            .r(g_2::class.java, InputStream::class.java, factory)

        reLoginAuth.let {
            it.setAuthRepository(loginRepo)
            it.setTokenRepository(tokenRepo)
        }
    }
}
