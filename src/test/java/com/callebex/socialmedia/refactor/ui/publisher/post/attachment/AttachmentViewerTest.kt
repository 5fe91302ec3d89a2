/*
 * Checks how a post's attachments open from its details: images in a pager of page fragments, a
 * video in the viewer's own media3 player, and a task's YouTube attachment in an outside app. Each
 * test first rewrites the seeded data, through put or under the state's lock, and only then opens
 * the app from the main menu, so the screens load the edited data. openDetails goes from the
 * Posted list to the post whose attachments were replaced. attachmentImages and pages reach into
 * the details' RecyclerView and the pager's child fragments to find what a user would tap or see.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.attachment

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.content.Intent
import androidx.navigation.findNavController
import com.callebex.socialmedia.refactor.ui.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.waitForDestination
import org.robolectric.Shadows
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.PublisherScreens as P
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * A post's attachments, tapped in its details, open in the viewer: images in a pager at the
 * tapped one, a video in the app's player.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class AttachmentViewerTest {
    /**
     * The text the tests tap in the Posted list. The attachments put on post 206 are expected to
     * show under this post.
     */
    private val postText = "Closed another one! Congratulations to the Millers on their new home."

    /**
     * Opens the Posted list, taps the post and waits until its details have loaded. "Posted on" is
     * the text the tests wait for as the sign of that.
     */
    private fun openDetails(publisher: AppCompatActivity) {
        Screens.click(publisher, "Posted")
        Screens.waitForText(publisher, postText)
        Screens.click(publisher, postText)
        P.waitForScreen(publisher, R.id.postDetailsFragment)
        Screens.waitForText(publisher, "Posted on")
    }

    /** The attachment images of the details' list, in order. */
    private fun attachmentImages(publisher: AppCompatActivity): List<View> {
        val list = publisher.findViewById<RecyclerView>(R.id.list)
        // Rows without an image view are skipped. Only rows laid out now are children of the list,
        // so on a shorter screen this could find fewer images.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.item_post_details_image) }
    }

    /** The pager's page fragments (the viewer is the nav host's current screen). */
    private fun pages(publisher: AppCompatActivity): List<AttachmentItemFragment> {
        // The viewer is the nav host's primary navigation fragment. The cast fails if another
        // screen is current, so call this only after waiting for attachmentContainerFragment.
        val container = publisher.supportFragmentManager.findFragmentById(R.id.nav_host_publisher)!!
            .childFragmentManager.primaryNavigationFragment as AttachmentContainerFragment
        // ViewPager2 adds its page fragments to the container's child fragment manager. Only the
        // pages created so far are listed, which is why callers pick the resumed one.
        return container.childFragmentManager.fragments.filterIsInstance<AttachmentItemFragment>()
    }

    @Test
    fun imagesOpenInAPagerAtTheTappedOne() {
        // Two images replace the post's attachments. The second is tapped, so the pager must start
        // at index 1 rather than 0.
        P.put("posts", "id", 206, """{"attachments": [{"id": 601, "type": "IMAGE", "contentLength": 48213, "durationSec": 0},
            {"id": 602, "type": "IMAGE", "contentLength": 35120, "durationSec": 0}]}""")
        val publisher = P.open()
        openDetails(publisher)
        Screens.waitFor { attachmentImages(publisher).size == 2 }

        attachmentImages(publisher)[1].performClick()
        P.waitForScreen(publisher, R.id.attachmentContainerFragment)
        val pager = publisher.findViewById<ViewPager2>(R.id.attachment_view_pager)
        // The adapter holds one page for each attachment of the post.
        assertEquals(2, pager.adapter!!.itemCount)
        Screens.waitFor { pager.currentItem == 1 }
        // the image, fetched from the stand-in
        Screens.waitFor { pages(publisher).any { it.isResumed && it.view?.findViewById<ImageView>(R.id.attachment_image)?.drawable != null } }

        // closing it returns to the details
        pages(publisher).first { it.isResumed }.requireView().findViewById<View>(R.id.attachment_close).performClick()
        // Close is tapped on the resumed page, the one on screen. The nav host then returns to the
        // details.
        P.waitForScreen(publisher, R.id.postDetailsFragment)
    }

    @Test
    fun aVideoPlaysInTheAppsPlayer() {
        // Video 701 is put both into the attachments list and on post 206. Its thumbnail points at
        // image 602.
        P.put("attachments", "id", 701, """{"id": 701, "type": "VIDEO", "contentLength": 5000, "durationSec": 3,
            "thumbnails": {"thumbnailIds": [602], "selectedThumbnailId": 602, "uploadedManuallyThumbnailId": 0}}""")
        P.put("posts", "id", 206, """{"attachments": [{"id": 701, "type": "VIDEO", "contentLength": 5000, "durationSec": 3,
            "thumbnails": {"thumbnailIds": [602], "selectedThumbnailId": 602, "uploadedManuallyThumbnailId": 0}}]}""")
        val publisher = P.open()
        openDetails(publisher)
        Screens.waitFor { attachmentImages(publisher).size == 1 }
        // The video shows in the details as one image row with a video icon over it.
        assertEquals(View.VISIBLE, publisher.findViewById<View>(R.id.item_post_details_video_icon).visibility)

        attachmentImages(publisher)[0].performClick()
        P.waitForScreen(publisher, R.id.attachmentContainerFragment)
        // Waits for at least one page fragment to be created before reading the first one.
        Screens.waitFor { pages(publisher).isNotEmpty() }
        val page = pages(publisher)[0]
        // the app's player, given the video's file on the stand-in
        val playerView = page.requireView().findViewById<PlayerView>(R.id.attachment_video)
        assertNotNull(playerView.player)
        // The PlayerView must hold the page's own videoPlayer, not some other player instance.
        assertSame(page.videoPlayer, playerView.player)
        val uri = page.videoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString()
        // The media item's uri is the backend's origin followed by the file path for this account
        // and attachment 701.
        assertEquals(AppTestRunner.backend().origin() + "api/mobile/los/1234567/social-media/posts/attachments/701/file", uri)

        // the app is left and come back to: the same player plays on, it is not released
        ReflectionHelpers.getField<ActivityController<*>>(Shadows.shadowOf(publisher), "controller").pause().resume()
        // After pause and resume through the activity's controller, the test treats playWhenReady
        // being true and a state other than STATE_IDLE as the player playing on.
        assertTrue(page.videoPlayer.playWhenReady)
        assertNotEquals(Player.STATE_IDLE, page.videoPlayer.playbackState)
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp") // tall enough to lay out the whole task, as the task tests do
    fun aYouTubeAttachmentOpensOutsideTheApp() {
        // the archived post of the seeded task holds a YouTube video
        val state = AppTestRunner.backend().state()
        // Edits, under the lock, the first attachment of the first archived item, so that the task
        // screen opened later loads a youtube-video type with this id.
        synchronized(state) {
            val first = state.account(P.NMLS_ID).list("archive")[0].getAsJsonArray("attachments")[0].asJsonObject
            first.addProperty("type", "youtube-video")
            first.addProperty("id", "dQw4w9WgXcQ")
        }
        val tasks = openFromMainMenu("Tasks") as AppCompatActivity
        Screens.waitForText(tasks, "Jane Doe Mortgages")
        Screens.click(tasks, "Jane Doe Mortgages")
        waitForDestination(tasks, R.id.nav_host_tasks, R.id.taskDetailsFragment)
        // The "== true" check also covers the view not being there yet, when findViewById returns
        // null.
        Screens.waitFor { tasks.findViewById<View>(R.id.social_stream_image)?.isShown == true }
        tasks.findViewById<View>(R.id.social_stream_image).performClick()
        Screens.idle()
        // The tap asks Android to start an outside activity. The shadow returns that intent
        // without launching anything.
        val opened = Shadows.shadowOf(tasks.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The watch URL is built from the id put on the attachment above.
        assertEquals("https://www.youtube.com/watch?v=dQw4w9WgXcQ", opened.dataString)
        // the app's own viewer stays closed
        assertEquals(R.id.taskDetailsFragment, tasks.findNavController(R.id.nav_host_tasks).currentDestination!!.id)
    }
}
