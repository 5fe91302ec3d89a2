package util

import android.app.Activity
import android.content.Context
import app.di2.AppModule
import app.utils.text.IntentUtils
import com.callebex.socialmedia.server.enums.PostAttachmentType
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.Comment.CommentAttachment
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.SocialLink
import com.callebex.socialmedia.utils.SocialLinkUtils
import java.net.URLEncoder

/**
 * Builds the texts, icons and URLs the lists show for social links, feeds, posts and tasks.
 * Media URLs go to the backend's media host, routed through AppModule.backendUrl.
 */
object ImageUrlBuilder {

    private const val MEDIA_URL = "https://mobile.example/api/mobile/los/"

    /**
     * A link's shown name: its name without the scheme, else its address, else its network's
     * title.
     */
    private fun linkName(context: Context, link: SocialLink): String =
        link.representableName ?: link.link ?: link.networkCode?.getSocialTitle(context) ?: ""

    @JvmStatic
    fun getAccountName(context: Context, link: SocialLink): String = linkName(context, link)

    @JvmStatic
    fun getLinkDisplayName(context: Context, link: SocialLink): String = linkName(context, link)

    @JvmStatic
    fun getLinkName(context: Context, link: SocialLink): String = linkName(context, link)

    @JvmStatic
    fun buildItemName(context: Context, link: SocialLink): String = linkName(context, link)

    @JvmStatic
    fun getNetworkUserName(context: Context, link: SocialLink): String = linkName(context, link)

    /**
     * The network's title, or "-" without a network.
     */
    @JvmStatic
    fun getNetworkName(context: Context, code: SocialLinkCode?): String = code?.getSocialTitle(context) ?: "-"

    @JvmStatic
    fun getPlatformLogo(link: SocialLink): Int = link.networkCode.getSocialIcon(link)

    /**
     * The network's icon; an RSS link picks the feed's icon.
     */
    @JvmStatic
    fun buildIconRes(code: SocialLinkCode, rssLink: String?): Int =
        if (rssLink.isNullOrEmpty()) code.getSocialIcon() else code.getSocialIcon(rssLink, rssLink)

    @JvmStatic
    fun getDomain(url: String): String = SocialLinkUtils.extractDomain(url)

    @JvmStatic
    fun buildDisplayUrl(url: String): String = SocialLinkUtils.extractDomain(url)

    /**
     * The icon of an RSS feed, served by the backend for the feed's URL.
     */
    @JvmStatic
    fun rssIconUrl(nmlsId: String?, url: String?): String =
        AppModule.backendUrl(MEDIA_URL) + nmlsId + "/social-media/posts/rss/feeds/icon?url=" +
                URLEncoder.encode(url ?: "", "UTF-8")

    @JvmStatic
    fun build(nmlsId: String?, url: String?): String = rssIconUrl(nmlsId, url)

    @JvmStatic
    fun buildImageUrl(nmlsId: String?, url: String?): String = rssIconUrl(nmlsId, url)

    /**
     * The screenshot of the page a remediation is about.
     */
    @JvmStatic
    fun screenshotUrl(nmlsId: String?, remediationId: Long): String =
        AppModule.backendUrl(MEDIA_URL) + nmlsId + "/social-media/remediations/" + remediationId + "/screenshot"

    /**
     * A post's attachments in the viewer's form: videos with their file URL and selected
     * thumbnail, everything else with its id and image URL.
     */
    @JvmStatic
    fun getCommentAttachments(nmlsId: String, post: PostResponse): List<CommentAttachment> {
        val commentAttachments = mutableListOf<CommentAttachment>()
        for (attachment in post.attachments) {
            if (PostAttachmentType.isVideo(attachment.type)) {
                commentAttachments.add(
                    CommentAttachment(
                        attachment,
                        attachment.getAttachmentUrl(nmlsId),
                        attachment.getSelectedVideoThumbnailUrl(nmlsId)
                    )
                )
            } else {
                commentAttachments.add(CommentAttachment(attachment.id.toString(), attachment.getImageUrl(nmlsId)))
            }
        }
        return commentAttachments
    }

    /**
     * Opens the account's page in a browser the user picks.
     */
    @JvmStatic
    fun openSocialLink(activity: Activity, link: SocialLink?, accountId: String?) {
        val url = link?.link ?: return
        IntentUtils.openUrlChooser(activity, url)
    }
}
