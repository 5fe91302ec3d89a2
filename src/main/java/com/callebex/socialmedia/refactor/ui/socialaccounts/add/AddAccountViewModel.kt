/*
 * Holds the state for adding a social account in two flows. The first builds a backend login URL,
 * copies stored cookies onto it and publishes it for a WebView. The second detects the platform of
 * a typed link and saves it through the repository. State is exposed as read-only LiveData backed
 * by private MutableLiveData, and errorMessage uses "" to mean no error. startLogin must precede
 * loading urlToLoad, and updateLinkPlatform is what sets the link that saveManualLink sends.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.PublisherService
import app.di2.AppModule
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.SocialLink
import com.callebex.socialmedia.utils.SocialLinkUtils
import kotlinx.coroutines.launch

class AddAccountViewModel(
    socialAccountsRepository: PublisherService,
    webViewCookieManager: CookieManager
):BaseViewModel() {
    private val repository = socialAccountsRepository
    private val cookieManager = webViewCookieManager

    private val _errorMessage = MutableLiveData("")
    val errorMessage: LiveData<String> get() = _errorMessage
    /** Url To Load in the WebView **/
    private val _urlToLoad = MutableLiveData("")
    val urlToLoad: LiveData<String> get() = _urlToLoad
    private val _savingLink = MutableLiveData(false)
    val savingLink: LiveData<Boolean> get() = _savingLink
    var selectedLinkType : SocialLinkCode? = null
        private set
    private var manualLink : String = ""
    private val _manualLinkPlatformType = MutableLiveData(SocialLinkCode.OT)
    val manualLinkPlatformType: LiveData<SocialLinkCode> get() = _manualLinkPlatformType
    private val _socialLink = MutableLiveData<SocialLink?>(null)
    val socialLink: LiveData<SocialLink?> get() = _socialLink

    /**
     * Returns "" when nmlsId is null or the type is not YT, TW, GMB or LI; for example, FB gives
     * "". Only the YT and GMB URLs embed the id, but TW and LI still need a non-null nmlsId to get
     * a URL.
     */
    private fun buildLoginUrl(type : SocialLinkCode) : String {
        return nmlsId?.let { nmlsId ->
            when(type) {
                SocialLinkCode.YT->AppModule.backendUrl("https://app.example/api/mobile/los/$nmlsId/social-media/connect/youtube")
                SocialLinkCode.TW->AppModule.backendUrl("https://app.example/connect/twitter?forceConnect=true&connectAsDigitalMedia=false")
                SocialLinkCode.GMB->AppModule.backendUrl("https://app.example/api/mobile/los/$nmlsId/social-media/connect/googlemb")
                SocialLinkCode.LI->AppModule.backendUrl("https://app.example/connect/linkedin?forceConnect=true&connectAsDigitalMedia=false")
                else->""
            }
        } ?: ""
    }
    /**
     * selectedLinkType is set at once, but urlToLoad is only set later, inside the cookie-removal
     * callback.
     */
    fun startLogin(type : SocialLinkCode){
        selectedLinkType = type
        val loginUrl = buildLoginUrl(type)
        if(loginUrl.isEmpty()) _errorMessage.value = "URL Cannot be determined"
        // removeAllCookies is asynchronous. Its callback copies the cookies from localStorage onto
        // the login URL and flushes them, and only then publishes the URL. This order means the
        // WebView gets the URL after those cookies are in place.
        cookieManager.removeAllCookies {
            val cookies = localStorage.cookies
            cookies.forEach { cookie -> cookieManager.setCookie(loginUrl,cookie) }
            cookieManager.flush()
            _urlToLoad.value = loginUrl
        }
    }
    /**
     * For example, ".../connect/linkedin?code=a&state=b" gives true while selectedLinkType is LI,
     * and false while it is TW.
     */
    fun isLinkedInCallback(url : String) : Boolean {
        return (selectedLinkType == SocialLinkCode.LI &&
                url.contains("connect/linkedin") && url.contains("code") && url.contains("state"))
    }

    /**
     * Leaves errorMessage, urlToLoad and selectedLinkType unchanged.
     */
    fun resetState(){
        manualLink = ""
        _savingLink.value = false
        _socialLink.value = null
        _manualLinkPlatformType.value = SocialLinkCode.OT
    }
    /**
     * Does nothing when nmlsId is null, and an empty manualLink posts "Please enter a link". On
     * success socialLink holds the result and savingLink stays true. Only a null reply from the
     * repository posts an error and sets savingLink back to false.
     */
    fun saveManualLink(){
        nmlsId?.let { id ->
            manualLink.takeIf { it.isNotEmpty() }
                ?.let { link ->
                    jobs.add(createCoroutineScope().launch {
                        _savingLink.value = true
                        repository.saveMediaLink(id,link)
                            ?.let { _socialLink.value = it }
                            ?: run {
                                _errorMessage.value = "Could not save Link, please Try again."
                                _savingLink.value = false
                            }

                    })
                }
                ?: run { _errorMessage.value = "Please enter a link" }
        }
    }

    /**
     * Stores the raw text as manualLink and classifies it by domain. The checks run in order and
     * the first match wins; only the GMB check also receives the full link. For example, a domain
     * matching no check gives OT.
     */
    fun updateLinkPlatform(link : String){
        manualLink = link
        val domain = SocialLinkUtils.extractDomain(link)
        val newType = when{
            SocialLinkUtils.isFacebookLink(domain) -> SocialLinkCode.FB
            SocialLinkUtils.isLinkedInLink(domain) -> SocialLinkCode.LI
            SocialLinkUtils.isTwitterLink(domain) -> SocialLinkCode.TW
            SocialLinkUtils.isYouTubeLink(domain) -> SocialLinkCode.YT
            SocialLinkUtils.isGoogleLink(domain,link)-> SocialLinkCode.GMB
            SocialLinkUtils.isInstagramLink(domain)->SocialLinkCode.IG
            else-> SocialLinkCode.OT
        }
        // A null value is treated as OT, so comparing with newType needs no null check.
        val currentType = _manualLinkPlatformType.value?:SocialLinkCode.OT
        // Emits only when the detected platform changes, so observers are not notified on every
        // keystroke that keeps the same platform.
        if(currentType!=newType) _manualLinkPlatformType.value = newType
    }
    /**
     * Clears the typed link and returns the platform to OT, emitting only if it was not already
     * OT.
     */
    fun resetManualLinkPlatform(){
        manualLink = ""
        val currentType = _manualLinkPlatformType.value?:SocialLinkCode.OT
        if(currentType!=SocialLinkCode.OT){
            _manualLinkPlatformType.value = SocialLinkCode.OT
        }
    }
    /**
     * Called by the fragment right after it shows a message, so the same error is not shown twice.
     */
    fun clearError() { _errorMessage.value = "" }
}
