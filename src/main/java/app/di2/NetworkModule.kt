/*
 * Sets up the app's HTTP stack for dependency injection. One shared OkHttpClient carries the
 * cookie, logging and version interceptors, the re-login authenticator and a disk cache. That
 * client feeds both the shared Retrofit instance and the ExoPlayer media loader. Each backend API
 * interface is produced by calling create on that Retrofit, so they all share its base URL, Gson
 * converter and client. The business-information API is the exception: it gets its own bare client
 * and Retrofit. Providers marked Singleton build once per component, and the rest run again on
 * every injection.
 */
package app.di2

import android.content.Context
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import auth.AuthService
import com.callebex.socialmedia.R
import com.callebex.socialmedia.data.LocalStorage
import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsAPI
import com.callebex.socialmedia.refactor.api.authentication.forgot.ForgotPasswordApi
import com.callebex.socialmedia.refactor.api.google.GoogleConnectApi
import com.callebex.socialmedia.refactor.api.google.mybusiness.GoogleMyBusinessApi
import com.callebex.socialmedia.refactor.api.links.LinksApi
import com.callebex.socialmedia.refactor.api.main.MainApi
import com.callebex.socialmedia.refactor.api.messages.MessagesApi
import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessApi
import com.callebex.socialmedia.refactor.api.posts.PostsService
import com.callebex.socialmedia.refactor.api.register.RegistrationService
import com.callebex.socialmedia.refactor.api.reviews.ReviewsService
import com.callebex.socialmedia.refactor.api.rss.RssService
import com.callebex.socialmedia.refactor.api.session.SessionService
import com.callebex.socialmedia.refactor.api.settings.SettingsService
import com.callebex.socialmedia.refactor.api.socialaccounts.SocialAccountsService2
import com.callebex.socialmedia.refactor.api.tasks.TaskApi
import com.callebex.socialmedia.refactor.api.tasks.comments.CommentApi
import com.callebex.socialmedia.refactor.api.templates.TemplateApi
import com.callebex.socialmedia.refactor.manager.LoadingManager
import com.callebex.socialmedia.server.data.AddCookiesInterceptor
import com.callebex.socialmedia.server.data.MobileVersionInterceptor
import com.callebex.socialmedia.server.data.ReLoginAuthenticator
import com.callebex.socialmedia.server.data.SaveCookiesInterceptor
import com.callebex.socialmedia.server.response.Error
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    /**
     * Like the other single-expression providers down to SocialAccountsService2, this turns a
     * Retrofit interface into a generated implementation backed by the singleton Retrofit. Its
     * calls therefore pass through the shared client's interceptors, authenticator and cache. It
     * is unscoped, so each injection calls create again.
     */
    @Provides
    fun provideAuthenticationApi(retrofit: Retrofit): AuthService =
        retrofit.create(AuthService::class.java)

    @Provides
    fun provideRegisterApi(retrofit: Retrofit): RegistrationService =
        retrofit.create(RegistrationService::class.java)

    @Provides
    fun provideSessionApi(retrofit: Retrofit): SessionService =
        retrofit.create(SessionService::class.java)

    @Provides
    fun provideMainMenuApi(retrofit: Retrofit): MainApi =
        retrofit.create(MainApi::class.java)

    @Provides
    fun provideForgottenApi(retrofit: Retrofit): ForgotPasswordApi =
        retrofit.create(ForgotPasswordApi::class.java)

    @Provides
    fun provideReviewsApi(retrofit: Retrofit): ReviewsService =
        retrofit.create(ReviewsService::class.java)

    @Provides
    fun provideTemplatesApi(retrofit: Retrofit): TemplateApi =
        retrofit.create(TemplateApi::class.java)

    @Provides
    fun provideRemediationsApi(retrofit: Retrofit): TaskApi =
        retrofit.create(TaskApi::class.java)

    @Provides
    fun provideMyBusinessApi(retrofit: Retrofit): MyBusinessApi =
        retrofit.create(MyBusinessApi::class.java)

    @Provides
    fun provideAskForReviewsApi(retrofit: Retrofit): AskForReviewsAPI =
        retrofit.create(AskForReviewsAPI::class.java)

    @Provides
    fun providePostsApi(retrofit: Retrofit): PostsService =
        retrofit.create(PostsService::class.java)

    @Provides
    fun provideMessageApi(retrofit: Retrofit): MessagesApi =
        retrofit.create(MessagesApi::class.java)

    @Provides
    fun provideCommentApi(retrofit: Retrofit): CommentApi =
        retrofit.create(CommentApi::class.java)

    @Provides
    fun provideRssApi(retrofit: Retrofit): RssService =
        retrofit.create(RssService::class.java)

    @Provides
    fun provideSocialLinksApi(retrofit: Retrofit): LinksApi =
        retrofit.create(LinksApi::class.java)

    @Provides
    fun provideGoogleSignInApi(retrofit: Retrofit): GoogleConnectApi =
        retrofit.create(GoogleConnectApi::class.java)

    @Provides
    fun provideSocialAccountsApi(retrofit: Retrofit): SocialAccountsService2 =
        retrofit.create(SocialAccountsService2::class.java)

    /**
     * Because this provider is unscoped, every injection builds a fresh OkHttpClient and Retrofit.
     * Calls made here skip the cookie interceptors, the re-login authenticator and the HTTP cache
     * of the shared client.
     */
    @Provides
    fun provideGoogleLocationApi(): GoogleMyBusinessApi {

        // These are the same 45-second limits as the shared client. callTimeout bounds the whole
        // call, so a connect that takes 40 seconds leaves at most 5 seconds for writing and
        // reading.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(45, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .writeTimeout(45, TimeUnit.SECONDS)
            .callTimeout(45, TimeUnit.SECONDS)
            .build()

        // The base URL is whatever AppModule.backendUrl returns for the Google endpoint. Parsing
        // uses a default Gson, without the date pattern set in provideGson.
        val retrofit = Retrofit.Builder()
            .baseUrl(AppModule.backendUrl("https://mybusinessbusinessinformation.googleapis.com/v1/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
        return retrofit.create(GoogleMyBusinessApi::class.java)
    }

    @Provides
    fun provideSettingsApi(retrofit: Retrofit): SettingsService =
        retrofit.create(SettingsService::class.java)

    /**
     * Singleton, so the whole app reuses one player. Its media requests go through the shared
     * OkHttpClient and so carry the same cookies, interceptors, authenticator and cache as API
     * calls.
     */
    @Singleton
    @Provides
    fun providePlayer(
        @ApplicationContext context: Context,
        okHttpClient: OkHttpClient
    ): ExoPlayer {
        val trackSelector = DefaultTrackSelector(context)
        trackSelector.setParameters(trackSelector.parameters.buildUpon())

        // Wrapping the injected client in OkHttpDataSource makes media loading use it instead of
        // the player's default HTTP stack.
        val dataSourceFactory = OkHttpDataSource.Factory(okHttpClient)
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

        return ExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector)
            .build()
    }

    @Singleton
    @Provides
    fun provideGson(): Gson {
        // Dates are read and written in this pattern: whole seconds followed by a numeric offset
        // such as +0100. A string with fractional seconds or another layout does not match it.
        return GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .create()
    }

    /**
     * Exposed as the generic Converter.Factory type, which is the binding provideRetrofit asks
     * for, so the shared Retrofit parses with the Gson configured above.
     */
    @Singleton
    @Provides
    fun provideGsonConverterFactory(gson: Gson): Converter.Factory {
        return GsonConverterFactory.create(gson)
    }

    /**
     * Retrofit fixes its base URL when built, and this instance is a singleton. The URL that
     * AppModule.createBaseUrl returns at first injection therefore stays for the life of the
     * component.
     */
    @Singleton
    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        @ApplicationContext context: Context,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(AppModule.createBaseUrl(context))
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build()

    @Singleton
    @Provides
    fun provideErrorConverter(
        retrofit: Retrofit
    ): Converter<ResponseBody, Error> {
        // Asks the shared Retrofit for an Error converter with no annotations. Error bodies are
        // then parsed by the same Gson factory and date pattern as successful responses.
        return retrofit.responseBodyConverter(Error::class.java, arrayOfNulls(0))
    }

    /**
     * This is an unqualified String binding, so any injection point that asks for a plain String
     * receives this localized connection-error text.
     */
    @Provides
    fun provideConnectionErrorMessage(@ApplicationContext context: Context): String =
        context.getString(R.string.connection_error)

    @Singleton
    @Provides
    fun provideHttpCache(@ApplicationContext context: Context): Cache {
        val cacheDir = File(context.cacheDir, "cached_coroutines")
        // That is 52,428,800 bytes, stored under the app cache directory. OkHttp evicts older
        // entries once the stored total passes this limit.
        val cacheSize = 50L * 1024 * 1024 // 50 MB

        return Cache(cacheDir, cacheSize)
    }

    @Singleton
    @Provides
    fun provideReceivedCookiesInterceptor(
        storage: LocalStorage
    ): SaveCookiesInterceptor{
        return SaveCookiesInterceptor(storage)
    }

    /**
     * Singleton, so ReLoginAuthenticator and every other class that injects LoadingManager share
     * this one instance.
     */
    @Singleton
    @Provides
    fun provideReAuthenticationManager(): LoadingManager {
        return LoadingManager()
    }

    /**
     * Installed on the shared client. OkHttp consults the authenticator after a 401 response, and
     * a non-null request it returns is sent as a retry within the same call and its 45-second
     * callTimeout.
     */
    @Singleton
    @Provides
    fun provideReLoginAuthenticator(
        storage: LocalStorage,
        loadingManager: LoadingManager,
    ): ReLoginAuthenticator{
        return ReLoginAuthenticator(storage, loadingManager)
    }

    @Singleton
    @Provides
    fun provideVersionInterceptor(
        storage: LocalStorage
    ): MobileVersionInterceptor{
        return MobileVersionInterceptor(storage)
    }

    @Singleton
    @Provides
    fun provideCookiesInterceptor(
        storage: LocalStorage
    ): AddCookiesInterceptor{
        return AddCookiesInterceptor(storage)
    }

    /**
     * Application interceptors run in the order added on the way out and in reverse on the way
     * back. Cookies are attached first, so the logger and later interceptors see requests that
     * already carry them. On the way back, the version interceptor sees responses first, then the
     * save-cookies interceptor, then the logger. The cache sits below all four, so cached
     * responses still pass back through every interceptor.
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(
        addCookiesInterceptor: AddCookiesInterceptor,
        receivedCookiesInterceptor: SaveCookiesInterceptor,
        mobileVersionInterceptor: MobileVersionInterceptor,
        reLoginAuthenticator: ReLoginAuthenticator,
        cache: Cache
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Request and response lines only, so cookies and credentials stay out of the log
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        return OkHttpClient.Builder()
            .connectTimeout(45, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .writeTimeout(45, TimeUnit.SECONDS)
            .callTimeout(45, TimeUnit.SECONDS)
            .addInterceptor(addCookiesInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(receivedCookiesInterceptor)
            .addInterceptor(mobileVersionInterceptor)
            .authenticator(reLoginAuthenticator)
            .cache(cache)
            .build()
    }
}
