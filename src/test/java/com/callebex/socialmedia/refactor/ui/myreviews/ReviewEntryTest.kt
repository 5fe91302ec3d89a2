/*
 * Tests the review entry that turns Tom Harris's three-score Zillow review into a post. The
 * openEntry helper navigates there and switches to edit mode. The tests change the chosen score,
 * hide and restore the reviewer's name, and choose or add an image through a dialog. They then
 * continue to the post entry and check the review's stored "share". Adding an image goes through
 * the photo picker: the test registers the PhotoLibrary provider and an input stream for one
 * content URI, and then answers the picker's activity result with that URI.
 */
package com.callebex.socialmedia.refactor.ui.myreviews

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.callebex.socialmedia.R
import com.google.gson.JsonObject
import host.AppTestRunner
import host.Screens
import java.io.ByteArrayInputStream
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/** The review entry (review → post with a chosen score and image), from a review's details. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class ReviewEntryTest {
    /**
     * The fragment tag of the image dialog, used by both tests.
     */
    private val imagesDialog = "ReviewEntryImageDialog"

    /** Tom Harris's Zillow review has three scores, so "Share as post" opens the review entry. */
    private fun openEntry(): Activity {
        // Review 1003, Tom Harris's, has three scores, so Share as post opens the entry rather
        // than the post entry.
        val reviews = openFromMainMenu("My reviews")
        settleOnText(reviews, "Tom Harris")
        Screens.click(reviews, "Tom Harris")
        settleOnText(reviews, "Knowledge of loan programs")
        Screens.click(reviews, "Share as post")
        settleOn(reviews, R.id.reviewEntryContainerFragment)
        settleOnText(reviews, "Reviewed by")
        // Edit leaves the preview; the score icon being shown marks edit mode as ready.
        Screens.click(reviews, "Edit")
        settle { reviews.findViewById<View>(R.id.edit_selected_score_icon)?.isShown == true }
        return reviews
    }

    private fun imageRow(list: RecyclerView, position: Int): View {
        // A view holder exists only once its position is laid out, so the row is scrolled in first
        // and polled until it is bound.
        list.scrollToPosition(position)
        settle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun chosenScoreNameAndImageArePostedToThePostEntry() {
        val entry = openEntry()
        // the score: the highest first, the user picks another
        assertEquals("Overall", (entry.findViewById<View>(R.id.reviews_score_parameter_name) as android.widget.TextView).text.toString())
        tap(entry.findViewById(R.id.edit_selected_score_icon))
        // dialogView finds the dialog by its tag, and the score is chosen inside it.
        val scores = dialogView(entry, "ReviewEntryScoreSelectionDialog")
        tapText(scores, "Responsiveness")
        tapText(scores, "Select")
        settleOnText(entry, "Responsiveness")

        // the reviewer's name can be taken off the post and put back
        tap(entry.findViewById(R.id.reviewer_name_container))
        val name = dialogView(entry, "ReviewEntryReviewerNameDialog")
        // Removing the name hides it in the preview, where it stays INVISIBLE rather than GONE.
        tap(described(name, "Delete name"))
        Screens.click(entry, "Preview")
        settle { entry.findViewById<View>(R.id.review_preview_reviewed_by_name)?.visibility == View.INVISIBLE }
        Screens.click(entry, "Edit")
        settle { entry.findViewById<View>(R.id.reviewer_name_container)?.isShown == true }
        // Tapping the name container again puts the name back, which the preview then shows.
        tap(entry.findViewById(R.id.reviewer_name_container))
        Screens.click(entry, "Preview")
        settle { entry.findViewById<View>(R.id.review_preview_reviewed_by_name)?.isShown == true }
        Screens.click(entry, "Edit")
        settle { entry.findViewById<View>(R.id.edit_logo_button)?.isShown == true }

        // the image: 1202 is the review's, the user picks 1203
        tap(entry.findViewById(R.id.edit_logo_button))
        val images = dialogView(entry, imagesDialog)
        val list = images.findViewById<RecyclerView>(R.id.recyclerView)
        // Here the dialog has no add tile, so its three rows are the review's images.
        settle { list.adapter?.itemCount == 3 }
        // Position 2 is the image the share ends up with, 1203.
        tap(imageRow(list, 2))
        tapText(images, "Done")

        // The toolbar text confirms the entry and opens the post entry with the choices.
        tap(toolbarText(entry))
        settleOn(entry, R.id.postEntryFragment)
        val share = review(1003).getAsJsonObject("share")
        assertEquals(1203L, share.get("imageId").asLong)
        assertEquals("Responsiveness", share.getAsJsonObject("chosenScore").get("parameter").asString)
    }

    @Test
    fun imagesAreAddedCroppedAndDeleted() {
        // a review under the loan officer's own NMLS id, with an image uploaded earlier
        editList("reviews") { reviews -> reviews.first { it.get("reviewId").asLong == 1003L }.remove("nmlsId") }
        editList("reviewImages") { images ->
            images.add(JsonObject().apply { addProperty("id", 1299L); addProperty("deletable", true); addProperty("reviewId", 1003L) })
        }
        val photo = Uri.parse("content://photos.test/1")
        // The provider answers queries for the "photos.test" authority with the photo's name and
        // size.
        Robolectric.setupContentProvider(PhotoLibrary::class.java, "photos.test")
        // The resolver's stream for the photo URI serves PhotoLibrary.PNG, the bytes that get
        // uploaded.
        Shadows.shadowOf(ApplicationProvider.getApplicationContext<Application>().contentResolver)
            .registerInputStreamSupplier(photo) { ByteArrayInputStream(PhotoLibrary.PNG) }
        val entry = openEntry()
        tap(entry.findViewById(R.id.edit_logo_button))
        val images = dialogView(entry, imagesDialog)
        val list = images.findViewById<RecyclerView>(R.id.recyclerView)
        // the add tile, then 1201, 1202, 1203, 1299
        settle { list.adapter?.itemCount == 5 }

        // add: the photo picker hands back a photo, the cropper its square crop, which is uploaded
        tap(imageRow(list, 0))
        // The add tile starts the photo picker for a result.
        val picker = Shadows.shadowOf(entry).nextStartedActivityForResult
        assertNotNull(picker)
        // Sends the picker's result with the photo URI back to the activity, as if the user had
        // picked it.
        Shadows.shadowOf(entry).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        // Six rows means the add tile plus five images, and the backend holds the four earlier
        // images plus the upload.
        settle { list.adapter?.itemCount == 6 && readList("reviewImages").size == 5 }
        // Assumes the backend appends the upload at the end of the list.
        val uploaded = readList("reviewImages").last().get("id").asLong
        // The stored file for the upload must hold bytes.
        assertNotEquals(0L, AppTestRunner.backend().state().file(uploaded)!!.size.toLong())

        // delete: in manage mode (no add tile), an image other than the selected one
        tapText(images, "Manage")
        // Manage mode drops the add tile: five rows, where row 3 is 1299 and row 4 is the upload.
        settle { list.adapter?.itemCount == 5 }
        // the uploaded image is now the selected one: it offers no delete
        assertEquals(View.GONE, imageRow(list, 4).findViewById<View>(R.id.btn_review_entry_image_delete).visibility)
        // Deletes 1299 through its delete button on row 3.
        tap(imageRow(list, 3).findViewById(R.id.btn_review_entry_image_delete))
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // The positive button of the confirmation dialog carries out the delete.
        tap(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        settle { readList("reviewImages").none { it.get("id").asLong == 1299L } }
        tapText(images, "Done")
        tapText(images, "Done")

        tap(toolbarText(entry))
        settleOn(entry, R.id.postEntryFragment)
        // The uploaded image, selected after the upload, becomes the share's imageId.
        assertEquals(uploaded, review(1003).getAsJsonObject("share").get("imageId").asLong)
        assertNull(readList("reviewImages").firstOrNull { it.get("id").asLong == 1299L })
        assertTrue(readList("reviewImages").any { it.get("id").asLong == uploaded })
    }

    /** The device's photo library, as the photo picker hands a photo to the app (its bytes are served above). */
    class PhotoLibrary : ContentProvider() {
        companion object {
            /**
             * The bytes are decoded from the Base64 text once, then served as the photo's stream
             * and counted for its reported size.
             */
            val PNG: ByteArray = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAFklEQVR4nGP8z8DAwMDAxMDAwMDAAAANHQEDasKb6QAAAABJRU5ErkJggg=="
            )
        }

        /**
         * Returning true marks the provider as started.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        /**
         * Every query returns the same single row, ignoring the URI and the query arguments: the
         * name "photo.png" and the byte count of PNG.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("photo.png", PNG.size.toLong())) }

        /**
         * Writes are not supported: insert gives no URI and delete and update change 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
