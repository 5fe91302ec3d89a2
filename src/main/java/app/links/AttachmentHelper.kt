/*
 * Turns content URIs picked by the user into Attachment records, checks a list of attachments
 * against per-link size, count and resolution limits, and writes, rotates and uploads media files.
 * createAttachment is the entry point: it takes a persistable read grant, then routes by MIME type
 * to the image or video reader. Both readers take metadata from a ContentResolver cursor and fall
 * back to copying the content into the app's files directory when no usable file path column
 * exists. Image dimensions come from a full bitmap decode and video dimensions from
 * MediaMetadataRetriever. checkLimits does not modify the attachments and returns localized
 * reasons tagged with a SocialLinkCode.
 */
package app.links

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.exifinterface.media.ExifInterface
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager
import com.callebex.socialmedia.server.enums.PostAttachmentType
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.server.response.EnvResponse
import com.callebex.socialmedia.utils.FileSizeFormatter
import logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import sociallinks.SocialLinkItem
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * Util class to handle attachment for a post, including image and video
 */

public open class AttachmentHelper constructor(
    private val context: Context,
    private val analyticsManager: AnalyticsManager
) : AttachmentHelper2 {

    /**
     * Accepts null so finally blocks can pass streams that were never opened; only IOException
     * from close is swallowed, and any other exception still propagates.
     */
    private fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                // Ignore exception
            }
        }
    }

    /**
     * Returns null when the cursor query yields null or when any step throws; every exception is
     * logged to analytics and the logger rather than passed to the caller.
     */
    private fun getImageAttachment(uri: Uri, resolver: ContentResolver): Attachment? {
        return try {
            var height = 0
            var width = 0

            // Decodes the whole image only to learn its pixel size; if the stream is null, width
            // and height stay 0, and checkLimits then reads the dimensions from the file instead.
            resolver.openInputStream(uri)?.use { inputStream ->
                val bitmap = BitmapFactory.decodeStream(inputStream)
                height = bitmap.height
                width = bitmap.width
            }

            // A null projection asks for every column, so both the DATA column and the
            // DISPLAY_NAME fallback can be tried on the same row.
            val cursor: Cursor = resolver?.query(uri, null, null, null) ?: return null
            cursor.use { cursor ->
                cursor?.let {
                    cursor.moveToFirst()
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

                    val attachment = Attachment()
                    // When the DATA column is missing, getColumnIndexOrThrow throws and the
                    // content is copied into app storage under its display name; a failure of that
                    // copy reaches the outer catch and the method returns null.
                    try {
                        attachment.attachmentPath =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    } catch (ex: Exception) {
                        val name: String = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        attachment.attachmentPath = copyUriToFile(name, resolver, uri)
                    }
                    // If the SIZE column is absent, sizeIndex is -1 and getLong throws, which also
                    // ends in a null result.
                    attachment.contentLength = cursor.getLong(sizeIndex)
                    attachment.type = "IMAGE"
                    // DATE_TAKEN is preferred, then DATE_MODIFIED; if neither column exists,
                    // dateAdded keeps its default value.
                    try {
                        attachment.dateAdded =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN))
                    } catch (x: Exception) {
                        try {
                            attachment.dateAdded =
                                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED))
                        } catch (e: Exception) {
                            // Ignore
                        }
                    }

                    attachment.width = width
                    attachment.height = height
                    Logger.debug("attachment.width = ${attachment.width}, attachment.height = ${attachment.height}")

                    attachment
                }
            }
        } catch (ex: Exception) {
            analyticsManager.logException(ex)
            Logger.error(ex, "cannot get images from gallery")
            return null
        }
    }

    /**
     * Unlike the image reader, it never decodes pixels; dimensions come from the resolved file
     * path, so a path must be available before measuring.
     */
    private fun getVideoAttachment(uri: Uri, resolver: ContentResolver): Attachment? {
        var cursor: Cursor? = null
        try {
            // The projection is limited to the four columns read below; a query failure is logged
            // and yields null.
            cursor = resolver?.query(
                uri, arrayOf(
                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.VideoColumns.SIZE,
                    MediaStore.Video.VideoColumns.DURATION,
                    OpenableColumns.DISPLAY_NAME
                ), null, null
            )
        } catch (ex: Exception) {
            analyticsManager.logException(ex)
            Logger.error(ex, "cannot get videos from gallery")
            return null
        }
        // A provider that returns no cursor also yields null, without logging.
        if (cursor == null) {
            return null
        }
        try {
            return cursor.use {
                cursor.moveToFirst()
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

                val attachment = Attachment()

                val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                try {
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    // A null or empty DATA value is treated like a missing column, so the content
                    // is copied into app storage and that copy's path is used.
                    attachment.attachmentPath = if (path?.isEmpty() != false) {
                        copyUriToFile(name, resolver, uri)
                    } else {
                        path
                    }
                } catch (ex: Exception) {
                    attachment.attachmentPath = copyUriToFile(name, resolver, uri)
                }

                attachment.contentLength = cursor.getLong(sizeIndex)
                // TimeUnit conversion truncates, so 90,500 ms becomes 90 seconds.
                attachment.durationSec = TimeUnit.MILLISECONDS.toSeconds(
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                        .toLong()
                )
                attachment.type = "VIDEO"

                // The path is non-null at this point because both branches above assign either the
                // DATA value or the copied file's path.
                val sizes = getVideoDimensions(attachment.attachmentPath!!)
                attachment.width = sizes.first
                attachment.height = sizes.second
                Logger.debug("attachment.width = ${attachment.width}, attachment.height = ${attachment.height}")

                attachment
            }
        } catch (ex: Exception) {
            analyticsManager.logException(ex)
            Logger.error(ex, "cannot get videos from gallery")
            return null
        }
    }

    /**
     * Copies the stream behind the URI into the app's files directory and returns the new file's
     * path; an existing file with the same name is overwritten.
     */
    private fun copyUriToFile(
        fileName: String,
        resolver: ContentResolver,
        uri: Uri
    ): String {
        val baseDir = context.filesDir
        // Keeping only the last path segment turns a display name such as "a/b/clip.mp4" into
        // "clip.mp4".
        var result: File = File(baseDir, File(fileName).name)
        // Rejects names whose canonical file does not sit directly in filesDir, for example "..",
        // before anything is opened or written.
        if (result.canonicalFile.parentFile != baseDir.canonicalFile) {
            throw IOException("Invalid file name: $fileName")
        }
        var stream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            stream = resolver.openInputStream(uri)
            fileOutputStream = FileOutputStream(result)

            // With available() reporting 300,000 bytes the buffer is 300,000 bytes; with 5 MB or
            // with 0 it is 1,048,576 bytes.
            val bufferSize = 1 * 1024 * 1024
            // available() may report 0, so fall back to the full buffer size
            val buffers = ByteArray(minOf(stream!!.available(), bufferSize).takeIf { it > 0 } ?: bufferSize)
            var bytesRead = 0

            // Reads until end of stream and writes only the bytesRead bytes of each chunk, so a
            // short final read does not copy stale buffer contents.
            while (stream.read(buffers).also { bytesRead = it } != -1) {
                fileOutputStream.write(buffers, 0, bytesRead)
            }
            // Closing here lets a close failure propagate; the finally block then closes both
            // streams again quietly.
            stream.close()
            fileOutputStream.close()
        } finally {
            closeQuietly(stream)
            closeQuietly(fileOutputStream)
        }

        return result.path
    }

    /**
     * Returns (width, height) without allocating pixels; for a file BitmapFactory cannot decode,
     * the outWidth and outHeight values are returned as left by the failed decode.
     */
    override fun getImageDimensions(file: String): Pair<Int, Int> {
        val o = BitmapFactory.Options()
        o.inJustDecodeBounds = true

        val photo = File(file)

        BitmapFactory.decodeFile(photo.absolutePath, o)
        return Pair(o.outWidth, o.outHeight)
    }

    /**
     * Missing width or height metadata yields 0 for that side; the retriever is released even when
     * setDataSource or parsing throws.
     */
    override fun getVideoDimensions(file: String): Pair<Int, Int> {
        val file_path = file
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(file_path)
            val width =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
            val height =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            return Pair(width, height)
        } finally {
            mediaMetadataRetriever.release()
        }
    }

    /**
     * Returns an empty list when no link is enabled; otherwise every broken rule adds exactly one
     * reason per link, however many attachments break it.
     */
    override fun checkLimits(
        attachmentsIn: List<Attachment>,
        env: EnvResponse,
        gmbSocialLinkEnabled: Boolean,
        facebookSocialLinkEnabled: Boolean,
        linkedInSocialLinkEnabled: Boolean,
        twitterSocialLinkEnabled: Boolean
    ): List<SocialLinkItem> {
        val reasons = mutableListOf<SocialLinkItem>()

        if (!facebookSocialLinkEnabled && !linkedInSocialLinkEnabled && !twitterSocialLinkEnabled && !gmbSocialLinkEnabled) {
            return reasons
        }

        var imageSizeFb = false
        var videoSizeFb = false

        var imageSizeTw = false
        var videoSizeTw = false

        var imageSizeLi = false
        var videoSizeLi = false

        var imageResolution = false
        var imageCount = false
        var videoSizeGmb = false

        val size = attachmentsIn.size
        for (i in 0 until size) {
            val attachment: Attachment = attachmentsIn[i]
            // Attachments with zero length are skipped entirely, so they affect no size,
            // resolution or count rule.
            if (attachment.contentLength == 0L) continue
            if (PostAttachmentType.isVideo(attachment.type)) {
                // Limits are exclusive: with a maximum of 5,000,000, a 5,000,001-byte video is
                // flagged and a 5,000,000-byte one is not.
                if (env.videoMaxSizeFb < attachment.contentLength) {
                    videoSizeFb = true
                }
                if (env.videoMaxSizeTw < attachment.contentLength) {
                    videoSizeTw = true
                }
                // Any non-empty video raises the LI and GMB video flags, whatever its size.
                videoSizeLi = true
                videoSizeGmb = true
            } else if (PostAttachmentType.isImage(attachment.type)) {
                if (env.imageMaxSizeFb < attachment.contentLength) {
                    imageSizeFb = true
                }
                if (env.imageMaxSizeTw < attachment.contentLength) {
                    imageSizeTw = true
                }
                if (env.imageMaxSizeLi < attachment.contentLength) {
                    imageSizeLi = true
                }

                // Resolution is checked only until the first failing image; stored width and
                // height are trusted when both are positive, otherwise the file is measured.
                if (!imageResolution) {
                    Logger.debug("Image Resolution: attachment.width = ${attachment.width}, attachment.height = ${attachment.height}")
                    if (attachment.width > 0 && attachment.height > 0) {
                        // Each side must fall within 250 to 10,000 pixels inclusive, so 249×400 or
                        // 300×10,001 fails.
                        if (attachment.width < 250 || attachment.height < 250 || attachment.width > 10000 || attachment.height > 10000) {
                            imageResolution = true
                        }
                    } else {
                        // Read the image dimensions from the file
                        try {
                            attachment.attachmentPath?.let {
                                val pairSize = getImageDimensions(it)
                                Logger.debug("Image Resolution: pairSize.first = ${pairSize.first}, pairSize.second = ${pairSize.second}")
                                if (pairSize.first < 250 || pairSize.second < 250 || pairSize.first > 10000 || pairSize.second > 10000) {
                                    imageResolution = true
                                }
                            }
                        } catch (e: Exception) {
                            Logger.error(e, "Cannot calculate image size")
                        }
                    }
                }
                // Compares the size of the whole input list, including videos and zero-length
                // items, so one image plus one video also sets the count flag.
                if (attachmentsIn.size > 1) {
                    imageCount = true
                }
            }
        }

        var body: String
        // The reasons are added in a fixed order: GMB count, resolution and video, then FB, TW and
        // LI, with image before video for each.
        if (imageSizeFb || videoSizeFb || imageSizeTw || videoSizeTw || imageSizeLi || videoSizeLi || imageResolution || imageCount || videoSizeGmb) {
            // Each flag becomes a reason only when its link is enabled, so a flag raised for a
            // disabled link is dropped.
            if (imageCount && gmbSocialLinkEnabled) { // GMB: Maximum one photo can be added.
                body = context.getString(R.string.new_post_error_gmb_images_count_validation)
                reasons.add(SocialLinkItem(SocialLinkCode.GMB, body))
            }

            if (imageResolution && gmbSocialLinkEnabled) {
                body = context.getString(R.string.new_post_error_gmb_images_resolution_validation)
                reasons.add(SocialLinkItem(SocialLinkCode.GMB, body))
            }

            if (videoSizeGmb && gmbSocialLinkEnabled) {
                body = context.getString(R.string.new_post_error_gmb_video_validation)
                reasons.add(SocialLinkItem(SocialLinkCode.GMB, body))
            }

            if (imageSizeFb && facebookSocialLinkEnabled) {
                // The message shows the configured limit, not the attachment's size, formatted by
                // FileSizeFormatter.
                val size =
                    FileSizeFormatter.formatBytes(env.imageMaxSizeFb.toLong())
                body = context.getString(R.string.new_post_error_facebook_images_validation, size)
                reasons.add(SocialLinkItem(SocialLinkCode.FB, body))
            }

            if (videoSizeFb && facebookSocialLinkEnabled) {
                val size =
                    FileSizeFormatter.formatBytes(env.videoMaxSizeFb.toLong())
                body = context.getString(R.string.new_post_error_facebook_video_validation, size)
                reasons.add(SocialLinkItem(SocialLinkCode.FB, body))
            }

            if (imageSizeTw && twitterSocialLinkEnabled) {
                val size =
                    FileSizeFormatter.formatBytes(env.imageMaxSizeTw.toLong())
                body = context.getString(R.string.new_post_error_twitter_images_validation, size)
                reasons.add(SocialLinkItem(SocialLinkCode.TW, body))
            }

            if (videoSizeTw && twitterSocialLinkEnabled) {
                val size =
                    FileSizeFormatter.formatBytes(env.videoMaxSizeTw.toLong())
                body = context.getString(R.string.new_post_error_twitter_video_validation, size)
                reasons.add(SocialLinkItem(SocialLinkCode.TW, body))
            }

            if (imageSizeLi && linkedInSocialLinkEnabled) {
                val size =
                    FileSizeFormatter.formatBytes(env.imageMaxSizeLi.toLong())
                body = context.getString(R.string.new_post_error_linkedin_images_validation, size)
                reasons.add(SocialLinkItem(SocialLinkCode.LI, body))
            }

            if (videoSizeLi && linkedInSocialLinkEnabled) {
                body = context.getString(R.string.new_post_error_linkedin_video_validation)
                reasons.add(SocialLinkItem(SocialLinkCode.LI, body))
            }
        }

        return reasons
    }

    /**
     * Any MIME type without "image", and a null type, goes to the video reader.
     */
    override fun createAttachment(uri: Uri, contentResolver: ContentResolver): Attachment? {
        // Requesting a persistable grant keeps read access to the URI beyond the current session,
        // so the same URI can be read again later.
        contentResolver.takePersistableUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        val contentType = contentResolver.getType(uri)
        return if (contentType != null && contentType.contains("image")) {
            getImageAttachment(uri, contentResolver)
        } else {
            getVideoAttachment(uri, contentResolver)
        }
    }

    /**
     * Builds a multipart part named "file" under the file's own name, typed video/mp4 or image/jpg
     * from the flag alone, without checking the file's contents.
     */
    override fun createFilePart(file: File, isVideo: Boolean): MultipartBody.Part {
        val mediaType = (if (isVideo) "video/mp4" else "image/jpg").toMediaType()
        val requestFile = file.asRequestBody(mediaType)

        return MultipartBody.Part.createFormData("file", file.name, requestFile)
    }

    /**
     * Replaces any existing file, writes the bitmap as JPEG at quality 90 and returns the same
     * File; failures are logged and rethrown to the caller.
     */
    override fun saveFrame(file: File, bitmap: Bitmap): File {
        var fileOutputStream: FileOutputStream? = null
        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()

            fileOutputStream = FileOutputStream(file)

            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                90 /* Ignored for PNGs */,
                fileOutputStream
            )
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: Exception) {
            Logger.exception(e)
            throw e
        } finally {
            closeQuietly(fileOutputStream)
        }
        return file
    }

    /**
     * Overwrites the image at path with an upright copy, re-encoded as PNG whatever the file's
     * original format or extension.
     */
    @Throws(IOException::class)
    override fun rotateImage(path: String) {
        val bitmap = BitmapFactory.decodeFile(path)
        val rotatedBitmap = getRotatedBitmap(bitmap, path)

        saveBitmapAsPng(rotatedBitmap, path)
    }

    /**
     * Reads the EXIF tag "Orientation" with 1 as default; any value other than 6, 3 or 8,
     * including mirrored ones, leaves the image unrotated.
     */
    @Throws(IOException::class)
    open fun getRotatedBitmap(bitmap: Bitmap, path: String): Bitmap {
        val exifInterface = ExifInterface(path)
        val orientation = exifInterface.getAttributeInt("Orientation", 1)

        // EXIF orientation values: 6 = rotate 90, 3 = rotate 180, 8 = rotate 270
        val rotationAngle = when (orientation) {
            6 -> 90
            3 -> 180
            8 -> 270
            else -> 0
        }

        val matrix = Matrix()
        matrix.postRotate(rotationAngle.toFloat())

        // For orientation 6 a 4000×3000 bitmap comes back as 3000×4000, and the true flag filters
        // pixels during the transform.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * A null bitmap is a no-op; otherwise the file at path is truncated and rewritten, and write
     * failures are printed and rethrown.
     */
    open fun saveBitmapAsPng(bitmap: Bitmap?, path: String) {
        if (bitmap == null) {
            return
        }
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(path)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            closeQuietly(outputStream)
        }
    }
}
