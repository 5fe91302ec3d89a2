package com.callebex.socialmedia.server.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppModule
import app.di2.NetworkModule
import app.di2.RepositoryModule
import app.di2.ServiceModule
import backend.BackendServer
import com.callebex.socialmedia.data.SecurePreferencesStorage
import com.callebex.socialmedia.refactor.manager.LoadingManager
import com.callebex.socialmedia.refactor.repository.AuthenticationRepositoryImpl
import com.callebex.socialmedia.refactor.repository.MainMenuRepository
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * The session rules the jobs rest on, through the app's own network and repository modules:
 * cookies saved from a response and sent on the next call, the 401 re-login, and error bodies
 * mapped to the message the screens show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest {
    private lateinit var server: BackendServer
    private lateinit var storage: SecurePreferencesStorage
    private lateinit var login: AuthenticationRepositoryImpl
    private lateinit var menu: MainMenuRepository
    private val nmlsId = "1234567"

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.baseUrl())
        val app = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.initializeApp(app)
        storage = SecurePreferencesStorage(app)
        val authenticator = ReLoginAuthenticator(storage, LoadingManager())
        val client = NetworkModule.provideOkHttpClient(
            AddCookiesInterceptor(storage), SaveCookiesInterceptor(storage), MobileVersionInterceptor(storage),
            authenticator, NetworkModule.provideHttpCache(app)
        )
        val retrofit = NetworkModule.provideRetrofit(
            client, NetworkModule.provideGsonConverterFactory(NetworkModule.provideGson()), AppModule.createBaseUrl(app)
        )
        login = RepositoryModule.provideAuthRepository(
            ServiceModule.provideAuthenticationService(NetworkModule.provideAuthenticationApi(retrofit)),
            ServiceModule.provideForgottenService(NetworkModule.provideForgottenApi(retrofit)),
            ServiceModule.provideSessionService(NetworkModule.provideSessionApi(retrofit))
        ) as AuthenticationRepositoryImpl
        menu = RepositoryModule.provideMainMenuRepository(
            ServiceModule.provideMainMenuService(NetworkModule.provideMainMenuApi(retrofit)),
            ServiceModule.provideReviewsService(NetworkModule.provideReviewsApi(retrofit)),
            ServiceModule.providePostsService(NetworkModule.providePostsApi(retrofit))
        ) as MainMenuRepository
        // as AndroidApp does
        authenticator.setAuthRepository(login)
        authenticator.setTokenRepository(menu)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
    }

    @Test
    fun loginCookieIsSavedAndSentOnTheNextCall() = runBlocking<Unit> {
        val response = login.fetchUserData("jane.doe", "Secret123")
        assertTrue(response.isSuccessful)
        assertTrue(storage.cookies.any { it.startsWith("SESSION=") })
        // only a request that carries the session cookie gets an answer
        menu.isVerified(nmlsId)
    }

    @Test
    fun expiredSessionLogsInAgainAndRetries() = runBlocking<Unit> {
        val first = login.fetchUserData("jane.doe", "Secret123")
        storage.userData = first.body()
        storage.password = "Secret123"
        val oldCookies = storage.cookies.toSet()
        synchronized(server.state()) { server.state().sessions().clear() }

        // the 401 is answered by a new login and the call is retried with the new cookie
        menu.isVerified(nmlsId)
        assertNotEquals(oldCookies, storage.cookies.toSet())
        assertEquals(1, server.state().sessions().size)
    }

    @Test
    fun errorBodyBecomesTheShownMessage() = runBlocking<Unit> {
        val retrofit = NetworkModule.provideRetrofit(
            NetworkModule.provideOkHttpClient(
                AddCookiesInterceptor(storage), SaveCookiesInterceptor(storage), MobileVersionInterceptor(storage),
                ReLoginAuthenticator(storage, LoadingManager()), NetworkModule.provideHttpCache(ApplicationProvider.getApplicationContext())
            ),
            NetworkModule.provideGsonConverterFactory(NetworkModule.provideGson()), server.baseUrl()
        )
        val mapper = AppModule.createErrorLogger(NetworkModule.provideErrorConverter(retrofit), "connection", "generic", "timeout", "login")
        val accounts = ServiceModule.provideSocialAccountsService(NetworkModule.provideSocialAccountsApi(retrofit))
        login.fetchUserData("jane.doe", "Secret123")

        // revoking a publisher the account does not have: the server's error body is what is shown
        val failure = runCatching { accounts.removeLinkUser(nmlsId, 1L, 999L) }.exceptionOrNull()
        val exception = mapper.toNetworkException(failure as HttpException)
        assertEquals(404, exception.code)
        assertEquals("Publisher not found", exception.message)
    }
}
