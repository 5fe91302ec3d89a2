package com.callebex.socialmedia.refactor.ui.splash

import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Job 1: the launcher, with no stored user, checks the backend and opens the login screen. */
@RunWith(AppTestRunner::class)
class StartTest {
    @Test
    fun startWithoutAUserShowsTheLoginScreen() {
        Screens.launch(RouterActivity::class.java)
        val login = Screens.next()
        assertTrue(login is AuthorizationActivity)
        Screens.withText(login!!, "Log in")
        assertTrue(Screens.texts(login).contains("[Password]"))
    }
}
