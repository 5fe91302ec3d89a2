package app.di2

import android.app.Application
import android.content.Context
import android.media.MediaMetadataRetriever
import android.webkit.CookieManager
import app.api.EnvService
import app.api.VerificationService
import app.datetime.HoursFormatter
import app.links.AttachmentHelper
import app.links.AttachmentHelper2
import app.links.ErrorMapper
import app.links.UrlExtractor
import com.callebex.socialmedia.R
import com.callebex.socialmedia.data.LocalStorage
import com.callebex.socialmedia.data.SecurePreferencesStorage
import com.callebex.socialmedia.refactor.manager.ErrorManager
import com.callebex.socialmedia.refactor.manager.WarningIconManager
import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager
import com.callebex.socialmedia.refactor.manager.analytics.ScreenTimer
import com.callebex.socialmedia.server.response.Error
import com.callebex.socialmedia.utils.ImageFileHelper
import com.callebex.socialmedia.utils.ImageFileManager
import com.callebex.socialmedia.utils.ImageSizeCalculator
import com.callebex.socialmedia.utils.ImageSizer
import java.net.URI
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Builds the app-wide helpers and settings that are not network or repository objects. Like the
 * other modules it holds no state: each call builds a new object.
 */
object AppModule {

    /**
     * The Java system property that points the app at another backend, for example
     * "http://127.0.0.1:8080/api/mobile/". It must end in "/".
     */
    const val BASE_URL_PROPERTY = "socialmedia.backend.url"

    private const val DEFAULT_BASE_URL = "https://app-backend.example/api/mobile/"

    /**
     * The backend base URL Retrofit resolves every endpoint path against.
     */
    fun createBaseUrl(context: Context): String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    /**
     * Points one of the code's other literal hosts (media URLs, web connect pages, the Google
     * business host) at the same server as the base URL when BASE_URL_PROPERTY is set: the scheme,
     * host and port are taken from the setting, the path is kept. Unset, the URL is returned as is.
     */
    @JvmStatic
    fun backendUrl(url: String): String {
        val base = System.getProperty(BASE_URL_PROPERTY) ?: return url
        val origin = URI(base)
        val pathStart = url.indexOf('/', url.indexOf("://") + 3)
        return origin.scheme + "://" + origin.rawAuthority + (if (pathStart < 0) "" else url.substring(pathStart))
    }

    fun createApplicationContext(app: Application): Context = app

    fun createLocalStorage(context: Context): LocalStorage = SecurePreferencesStorage(context)

    fun createAnalyticsManager(): AnalyticsManager = AnalyticsManager()

    fun createAnalyticsReporter(analyticsManager: AnalyticsManager): ScreenTimer = ScreenTimer(analyticsManager)

    fun createAnalyticsTracker(context: Context, analyticsManager: AnalyticsManager): AttachmentHelper2 =
        AttachmentHelper(context, analyticsManager)

    /**
     * The generic error message, shown when an error carries no text of its own.
     */
    fun createGenericErrorMessage(context: Context): String = context.getString(R.string.default_error)

    /**
     * The message shown when the server can't be reached.
     */
    fun createConnectionErrorMessage(context: Context): String = context.getString(R.string.connection_error)

    fun createCookieManager(): CookieManager = CookieManager.getInstance()

    /**
     * The four messages go to ErrorMapper in this order: connection, generic, timeout, please-login.
     */
    fun createErrorLogger(
        errorConverter: Converter<ResponseBody, Error>,
        connectionErrorMessage: String,
        genericErrorMessage: String,
        timeoutErrorMessage: String,
        pleaseLoginMessage: String
    ): ErrorMapper = ErrorMapper(
        errorConverter,
        connectionErrorMessage,
        genericErrorMessage,
        timeoutErrorMessage,
        pleaseLoginMessage
    )

    fun createErrorManager(
        errorLogger: ErrorMapper,
        analyticsManager: AnalyticsManager,
        localStorage: LocalStorage,
        sessionRepository: EnvService
    ): ErrorManager = ErrorManager(errorLogger, analyticsManager, localStorage, sessionRepository)

    fun createHoursFormatter(): HoursFormatter = HoursFormatter()

    fun createImageFileManager(context: Context): ImageFileManager = ImageFileHelper(context)

    fun createImageSizer(): ImageSizer = ImageSizeCalculator.INSTANCE

    fun createMediaMetadataRetriever(): MediaMetadataRetriever = MediaMetadataRetriever()

    fun createUrlExtractor(): UrlExtractor = UrlExtractor()

    fun createWarningIconManager(
        errorManager: ErrorManager,
        mainMenuRepository: VerificationService
    ): WarningIconManager = WarningIconManager(errorManager, mainMenuRepository)
}
