/*
 * Tests the review details screen reached from the my-reviews list. For Sarah Lee's Facebook
 * review it checks the shown text, provider logo and date. It checks that Respond opens the in-app
 * reply screen and that Share as post with one score goes straight to the post entry. The second
 * test shows that Google replies are made in the app, while a Zillow review's Respond opens the
 * reviewer's Zillow page in a chooser. Because the Zillow review has three scores, its Share as
 * post opens the review entry instead. The backend review's "share" object is read to check which
 * score was chosen.
 */
package com.callebex.socialmedia.refactor.ui.myreviews

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A review's details, from the my-reviews list. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class ReviewDetailsTest {

    @Test
    fun detailsShowTheReviewAndPostOpensThePostEntry() {
        val reviews = openFromMainMenu("My reviews")
        settleOnText(reviews, "Sarah Lee")
        Screens.click(reviews, "Sarah Lee")
        settleOn(reviews, R.id.reviewDetailsFragment)
        settleOnText(reviews, "Thank you Sarah, enjoy the new home!")
        val shown = Screens.texts(reviews)
        assertTrue(shown.contains("Very helpful with our first home purchase."))
        // Facebook's score is a recommendation (4 of 5: does not recommend)
        assertTrue(shown.any { it.contains("recommend Lakeside Mortgage") })
        assertTrue(shown.contains("Jane Doe Mortgages"))
        assertEquals(View.VISIBLE, reviews.findViewById<View>(R.id.review_details_provider_logo).visibility)
        // The logo and date are checked by id, since their content is not text.
        assertEquals(View.VISIBLE, reviews.findViewById<View>(R.id.review_details_date).visibility)

        // Facebook reviews are answered in the app
        Screens.click(reviews, "Respond")
        settleOn(reviews, R.id.reviewReplyFragment)
        back(reviews)
        settleOn(reviews, R.id.reviewDetailsFragment)
        // Waits until the details view is shown again after going back, before the next tap.
        settle { reviews.findViewById<View>(R.id.review_details_container).isShown }

        // one score: the post is made from the review straight away
        Screens.click(reviews, "Share as post")
        settleOn(reviews, R.id.postEntryFragment)
        // The share object written for review 1002 records the score the post was made from.
        val share = review(1002).getAsJsonObject("share")
        assertEquals("Overall", share.getAsJsonObject("chosenScore").get("parameter").asString)
        // The ViewModel comes from the activity's store, so this check only passes if the post
        // entry uses that same activity-scoped instance.
        val postEntry = ViewModelProvider(reviews as androidx.activity.ComponentActivity)[PostEntryViewModel::class.java]
        // A positive offset shows the review text has been placed into the post.
        settle { postEntry.reviewTextOffset > 0 }
    }

    @Test
    fun otherProvidersOpenTheReviewersPageAndSeveralScoresOpenTheReviewEntry() {
        val reviews = openFromMainMenu("My reviews")
        settleOnText(reviews, "Tom Harris")

        // Google reviews are answered in the app
        Screens.click(reviews, "Michael Brown")
        settleOnText(reviews, "Jane made our refinance painless.")
        Screens.click(reviews, "Respond")
        settleOn(reviews, R.id.reviewReplyFragment)
        back(reviews)
        settleOn(reviews, R.id.reviewDetailsFragment)
        back(reviews)
        settleOn(reviews, R.id.myReviewsFragment)

        // a Zillow review is answered on Zillow
        settleOnText(reviews, "Tom Harris")
        Screens.click(reviews, "Tom Harris")
        settleOnText(reviews, "Knowledge of loan programs")
        drainStartedActivities()
        Screens.click(reviews, "Respond")
        // Respond on a Zillow review opens an outside page through a chooser and does not navigate
        // in the app.
        val outside = startedIntent()!!
        assertEquals(Intent.ACTION_CHOOSER, outside.action)
        val page = outside.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.zillow.com/lender-profile/janedoe", page.dataString)
        // The app stays on the details destination after the outside page is started.
        assertEquals(R.id.reviewDetailsFragment, destination(reviews))

        // three scores: the user picks one in the review entry first
        Screens.click(reviews, "Share as post")
        // With three scores, the user first picks one in the review entry.
        settleOn(reviews, R.id.reviewEntryContainerFragment)
        settleOnText(reviews, "Reviewed by")
    }
}
