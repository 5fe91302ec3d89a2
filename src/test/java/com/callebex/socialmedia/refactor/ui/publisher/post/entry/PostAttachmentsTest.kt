package com.callebex.socialmedia.refactor.ui.publisher.post.entry

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.PublisherScreens as P
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * Images and videos attached to a post: uploaded to the stand-in and shown in the entry, a
 * video's thumbnails made from its frames and one chosen, attachments removed, and the limits the
 * entry checks.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class PostAttachmentsTest {
    private fun attachments(publisher: AppCompatActivity) = publisher.findViewById<RecyclerView>(R.id.post_entry_list)

    private fun uploaded() = P.account("attachments").filter { it["id"].asLong >= 100000 }

    /** Camera, "Record video": the capture intent is answered with a video the camera wrote to the Uri it was given. */
    private fun recordVideo(publisher: AppCompatActivity) {
        publisher.findViewById<View>(R.id.post_entry_camera_button).performClick()
        P.clickItemInDialog("Record video")
        val capture = Shadows.shadowOf(publisher).nextStartedActivityForResult
        val video = File(publisher.cacheDir, "video.mp4")
        video.writeBytes(ByteArray(5000) { it.toByte() })
        // what the device's decoder reads from it: size, frame count and three frames
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360")
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "100")
        for (frame in listOf(15L, 50L, 85L)) {
            ShadowMediaMetadataRetriever.addFrame(video.path, frame, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888))
        }
        Shadows.shadowOf(publisher).receiveResult(capture.intent, Activity.RESULT_OK, null)
        Screens.idle()
    }

    @Test
    fun imagesAndAVideoAreUploadedShownAndSentWithThePost() {
        val publisher = P.open()
        P.startNewPost(publisher)
        Screens.type(publisher, P.TEXT_HINT, "Our newest listing")
        P.selectAccounts(publisher, "Jane Doe Mortgages")

        // an image from the gallery: uploaded, then shown
        P.pickImage(publisher, "listing.png", 400, 300)
        Screens.waitFor { uploaded().size == 1 && attachments(publisher).findViewById<View>(R.id.attachment_remove)?.visibility == View.VISIBLE }
        assertEquals("IMAGE", uploaded()[0]["type"].asString)
        assertEquals(File(publisher.cacheDir, "listing.png").length(), uploaded()[0]["contentLength"].asLong)
        // removed again
        attachments(publisher).findViewById<View>(R.id.attachment_remove).performClick()
        Screens.idle()
        assertEquals(View.GONE, attachments(publisher).visibility)

        // a video from the camera: uploaded with thumbnails made from three of its frames
        recordVideo(publisher)
        Screens.waitFor { attachments(publisher).findViewById<View>(R.id.attachment_video_edit_btn)?.visibility == View.VISIBLE }
        val video = uploaded().last()
        assertEquals("VIDEO", video["type"].asString)
        val thumbnails = video["thumbnails"].asJsonObject["thumbnailIds"].asJsonArray.map { it.asLong }
        assertEquals(3, thumbnails.size)

        // the second thumbnail chosen in the video's menu
        attachments(publisher).findViewById<View>(R.id.attachment_video_edit_btn).performClick()
        P.waitForDialog("Edit thumbnail")
        Screens.clickInDialog("Edit thumbnail")
        Screens.waitFor { P.dialog()?.window?.decorView?.findViewById<RecyclerView>(R.id.thumbnails_recycler_view)?.childCount == 3 }
        P.dialog()!!.window!!.decorView.findViewById<RecyclerView>(R.id.thumbnails_recycler_view)
            .getChildAt(1).findViewById<View>(R.id.video_thumbnail).performClick()
        Screens.clickInDialog("Done")

        P.next(publisher)
        Screens.clickInDialog("Save draft")
        P.waitForScreen(publisher, R.id.publisherMenuFragment)
        val sent = P.posts().last()["attachments"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf(video["id"].asLong), sent.map { it["id"].asLong })
        assertEquals(thumbnails[1], sent[0]["thumbnails"].asJsonObject["selectedThumbnailId"].asLong)
    }

    @Test
    fun entryChecksTheAttachmentLimits() {
        val publisher = P.open()
        P.startNewPost(publisher)
        P.selectAccounts(publisher, "Jane Doe Mortgages")

        // a video stands alone: no image can be added to it; deleted in its menu
        recordVideo(publisher)
        Screens.waitFor { attachments(publisher).findViewById<View>(R.id.attachment_video_edit_btn)?.visibility == View.VISIBLE }
        publisher.findViewById<View>(R.id.post_entry_gallery_button).performClick()
        assertTrue(P.dialogTexts().contains("A post can have one video or several images, not both."))
        Screens.clickInDialog("OK")
        attachments(publisher).findViewById<View>(R.id.attachment_video_edit_btn).performClick()
        P.waitForDialog("Delete video")
        Screens.clickInDialog("Delete video")
        assertEquals(View.GONE, attachments(publisher).visibility)

        // no new attachment while one is still uploading (the stand-in holds the upload)
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            P.pickImage(publisher, "first.png", 300, 300)
            Thread.sleep(300)
            publisher.findViewById<View>(R.id.post_entry_gallery_button).performClick()
            assertEquals("Please Wait until attachment finishes uploading", P.toast())
        }
        Screens.waitFor { attachments(publisher).findViewById<View>(R.id.attachment_remove)?.visibility == View.VISIBLE }

        // a video is refused next to an image
        publisher.findViewById<View>(R.id.post_entry_camera_button).performClick()
        P.clickItemInDialog("Record video")
        assertTrue(P.dialogTexts().contains("A post can have one video or several images, not both."))
        Screens.clickInDialog("OK")

        // up to 42 images
        for (i in 2..42) {
            P.pickImage(publisher, "image$i.png", 300, 300)
            // "Next" comes back on when the app has the upload's answer
            Screens.waitFor { attachments(publisher).adapter?.itemCount == i && P.toolbarAction(publisher).isEnabled }
        }
        publisher.findViewById<View>(R.id.post_entry_gallery_button).performClick()
        assertTrue(P.dialogTexts().contains("You can attach up to 42 images."))
    }
}
