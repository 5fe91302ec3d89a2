package com.callebex.socialmedia.refactor.ui.main

import com.callebex.socialmedia.server.fcm.service.FCMService
import host.AppTestRunner
import host.Screens
import host.ShadowFirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import kotlin.concurrent.thread

/**
 * The push token (handed out by the stand-in host.ShadowFirebaseMessaging) is registered
 * with PUT session/push after login, not again while it is unchanged, and again when Firebase
 * renews it.
 */
@RunWith(AppTestRunner::class)
class PushTokenTest {
    private val server get() = AppTestRunner.backend()

    private fun pushes() = server.requests().count { it == "PUT /api/mobile/session/push" }

    /** The menu's start-up ends with the badge checks, which come after the token. */
    private fun menuStartUps() = server.requests().count { it.endsWith("/social-media/remediations/badge") }

    private fun registered() = synchronized(server.state()) {
        server.state().pushTokens().map { it["username"].asString to it["token"].asString }
    }

    @After
    fun restoreToken() {
        ShadowFirebaseMessaging.token = ShadowFirebaseMessaging.TOKEN
    }

    @Test
    fun tokenIsRegisteredOnceAfterLoginAndAgainWhenRenewed() {
        Screens.logIn()
        Screens.waitFor { menuStartUps() == 1 }
        assertEquals(1, pushes())
        assertEquals(listOf("jane.doe" to ShadowFirebaseMessaging.TOKEN), registered())

        // the menu opened again: the token has not changed, so it is not sent again
        Screens.launch(MainActivity::class.java)
        Screens.waitFor { menuStartUps() == 2 }
        assertEquals(1, pushes())

        // Firebase renews the token and calls FCMService on one of its threads
        ShadowFirebaseMessaging.token = "push-renewed"
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        thread { service.onNewToken("push-renewed") }.join()
        Screens.waitFor { registered().contains("jane.doe" to "push-renewed") }
        assertEquals(2, pushes())
    }
}
