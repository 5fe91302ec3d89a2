/*
 * Declares the attachment operations that AppModule.createAnalyticsTracker returns, backed there
 * by AttachmentHelper. Callers first turn a picked Uri into an Attachment, then check a list of
 * them against the env data, and finally turn files into multipart parts for upload.
 */
package app.links

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.server.response.EnvResponse
import okhttp3.MultipartBody
import sociallinks.SocialLinkItem
import java.io.File

/**
 * Reads picked media into attachments, checks them against the per-network limits and prepares
 * their files for upload. Implemented by AttachmentHelper.
 */
interface AttachmentHelper2 {
    /**
     * The nullable result means a uri can produce no attachment. Callers must handle null.
     */
    fun createAttachment(uri: Uri, contentResolver: ContentResolver): Attachment?

    fun getImageDimensions(file: String): Pair<Int, Int>

    fun getVideoDimensions(file: String): Pair<Int, Int>

    /**
     * Takes the attachments, the env response and one enabled flag for each of four networks, and
     * answers with a list of SocialLinkItem.
     */
    fun checkLimits(
        attachmentsIn: List<Attachment>,
        env: EnvResponse,
        gmbSocialLinkEnabled: Boolean,
        facebookSocialLinkEnabled: Boolean,
        linkedInSocialLinkEnabled: Boolean,
        twitterSocialLinkEnabled: Boolean
    ): List<SocialLinkItem>

    fun rotateImage(path: String)

    fun saveFrame(file: File, bitmap: Bitmap): File

    /**
     * isVideo tells the implementation which kind of media part to build from the file.
     */
    fun createFilePart(file: File, isVideo: Boolean): MultipartBody.Part
}
