/*
 * Extends a Review with an optional chosen score for use as a request body. Both factory methods
 * convert a Review with toExternalReviewBody and then set the score, and the second also sets
 * imageId. Parcelling writes only a presence flag and chosenScore.
 */
package com.callebex.socialmedia.server.request

import android.os.Parcel
import android.os.Parcelable
import com.callebex.socialmedia.server.response.Review
import com.google.gson.annotations.SerializedName

class ExternalReviewBody(

    @SerializedName("chosenScore")
    var chosenScore: Review.ScoresItem? = null

) : Review() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Flag 0 means no score, while flag 1 is followed by the score's own data, which
            // Creator reads back.
            if (chosenScore == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                chosenScore!!.writeToParcel(parcel, flags)
            }

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalReviewBody> = Creator()

        @JvmStatic
        fun createFromReviewAndScore(review: Review, score: Review.ScoresItem?): ExternalReviewBody {
            val externalReviewBody = review.toExternalReviewBody()
            externalReviewBody.chosenScore = score
            return externalReviewBody
        }

        @JvmStatic
        fun createFromReviewScoreAndSelectedImage(
            review: Review,
            score: Review.ScoresItem?,
            imageId: Long?
        ): ExternalReviewBody {
            val externalReviewBody = review.toExternalReviewBody()
            externalReviewBody.chosenScore = score
            // A null imageId is stored as 0L.
            externalReviewBody.imageId = imageId ?: 0L
            return externalReviewBody
        }
    }

    class Creator : Parcelable.Creator<ExternalReviewBody> {
        override fun createFromParcel(parcel: Parcel): ExternalReviewBody {

            // Reads the flag written by writeToParcel: 0 yields a null score, otherwise
            // ScoresItem.CREATOR consumes the score's data from the same position.
            return ExternalReviewBody(
                if (parcel.readInt() == 0) null
                else Review.ScoresItem.CREATOR.createFromParcel(parcel)
            )

        }

        override fun newArray(size: Int): Array<ExternalReviewBody?> = arrayOfNulls(size)
    }


}
