/*
 * Models a review received as JSON through Gson, with nested score items and threaded replies, and
 * lets the whole tree cross Android component boundaries as a hand-written Parcelable. Review,
 * ScoresItem and Reply each write their fields in a fixed order in writeToParcel and read them
 * back in the same order in their CREATOR, so the two sides of each class must change together.
 * Nullable values and lists are preceded by an int flag so the reader knows whether a value
 * follows. The display getters clean markup from the raw text, and toExternalReviewBody copies the
 * review into a request body.
 */
package com.callebex.socialmedia.server.response

import android.os.Parcel
import android.os.Parcelable
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.request.ExternalReviewBody
import com.google.gson.annotations.SerializedName
import java.util.UUID

open class Review(

    @SerializedName("companyName")
    var companyName: String? = null,

    @SerializedName("contactId")
    var contactId: Long = 0L,

    @SerializedName("imageId")
    var imageId: Long = 0L,

    @SerializedName("linkId")
    var linkId: Long? = null,

    @SerializedName("loNmlsId")
    var loNmlsId: Long = 0L,

    @SerializedName("loanOriginatorFullName")
    var loanOriginatorFullName: String? = null,

    @SerializedName("nmlsId")
    var nmlsId: String? = null,

    @SerializedName("providerLogoURL")
    var providerLogoURL: String? = null,

    @SerializedName("providerName")
    var providerName: String? = null,

    @SerializedName("providerCode")
    var providerCode: SocialLinkCode? = null,

    @SerializedName("reviewDate")
    var reviewDate: Long = 0L,

    @SerializedName("reviewId")
    var reviewId: Long = 0L,

    @SerializedName("reviewTitle")
    var reviewTitle: String? = null,

    @SerializedName("reviewerAvatarUrl")
    var reviewerAvatarUrl: String? = null,

    @SerializedName("revieweeProfileUrl")
    var reviewerProfileUrl: String? = null,

    @SerializedName("reviewerName")
    var reviewerName: String? = null,

    @SerializedName("scores")
    var scores: List<ScoresItem>? = emptyList(),

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("lenderLogoURL")
    var lenderLogoURL: String? = null,

    @SerializedName("replies")
    var replies: List<Reply>? = null,

    var socialLink: SocialLink? = null,

    ) : Parcelable {

    // Turns line-break tags into newlines and strips simple formatting and empty tags.
    val formattedText: String get() {
        return text?.let {
            // Every replace ignores case, so "<br>" and "<Strong>" are matched too. Line-break
            // tags become newlines first, then the formatting and empty tags are removed. For
            // example, "Hi<br/>there<B>!</B>" becomes "Hi\nthere!". A null text gives "".
            it.replace("</BR>", "\n", true)
                .replace("<BR>", "\n", true)
                .replace("<BR />", "\n", true)
                .replace("<BR/>", "\n", true)
                .replace("</b>", "", true)
                .replace("<b>", "", true)
                .replace("</i>", "", true)
                .replace("<i>", "", true)
                .replace("</u>", "", true)
                .replace("<u>", "", true)
                .replace("</strong>", "", true)
                .replace("<strong>", "", true)
                .replace("<>", "", true)
                .replace("< >", "", true)
                .replace("<  >", "", true)
                .replace("<   >", "", true)
                .replace("</>", "", true)
                .replace("</ >", "", true)
                .replace("< />", "", true)
        }
            ?: ""
    }

    // Copies each review field one for one into a fresh body, including socialLink and the scores
    // and replies lists.
    fun toExternalReviewBody(): ExternalReviewBody {
        return ExternalReviewBody().also {
            it.companyName = companyName
            it.contactId = contactId
            it.imageId = imageId
            it.linkId = linkId
            it.loNmlsId = loNmlsId
            it.loanOriginatorFullName = loanOriginatorFullName
            it.nmlsId = nmlsId
            it.providerLogoURL = providerLogoURL
            it.providerCode = providerCode
            it.providerName = providerName
            it.reviewDate = reviewDate
            it.reviewId = reviewId
            it.reviewTitle = reviewTitle
            it.reviewerAvatarUrl = reviewerAvatarUrl
            it.reviewerProfileUrl = reviewerProfileUrl
            it.reviewerName = reviewerName
            it.scores = scores
            it.text = text
            it.lenderLogoURL = lenderLogoURL
            it.replies = replies
            it.socialLink = socialLink
        }
    }

    // Takes the first entry of scores as stored, and nothing here sorts the list, so the result
    // depends on list order. A null or empty list yields a default item with score 0f and a blank
    // parameter.
    val maxScoreItem: ScoresItem get() {
        return scores?.firstOrNull() ?: ScoresItem()
    }

    // Each instance built without an explicit uuid gets a new random one, so two items with equal
    // score and parameter still carry different uuids.
    class ScoresItem(

        @SerializedName("score")
        val score: Float = 0f,

        @SerializedName("parameter")
        val parameter: String = "",

        val uuid: UUID? = UUID.randomUUID()
    ) : Comparable<ScoresItem>, Parcelable {

        /**
         * Orders items by score alone, ignoring parameter and uuid. For example, 4.5 compared with
         * 3.0 gives a positive result, and two items that both score 4.0 compare as 0.
         */
        override fun compareTo(other: ScoresItem): Int {
            return this.score.compareTo(other.score)
        }

        /**
         * Field order is float, string, then serializable UUID, and createFromParcel must read the
         * fields in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(score)
            parcel.writeString(parameter)
            parcel.writeSerializable(uuid)
        }

        /**
         * Returns 0 because no file descriptors are written; the same holds for the other
         * describeContents methods here.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ScoresItem> {
            override fun createFromParcel(parcel: Parcel): ScoresItem {
                // parameter is non-null in the constructor, so the string read back is expected to
                // be present, and the `!!` throws if it is not.
                return ScoresItem(
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readSerializable() as UUID?
                )
            }

            override fun newArray(size: Int): Array<ScoresItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    // A reply can hold its own replies, which form a tree that is parceled recursively.
    // isSecondLevel has no JSON annotation, so Gson fills it only if a field of that exact name
    // arrives; otherwise it keeps false.
    class Reply(

        @SerializedName("id")
        var id: Long = 0,

        @SerializedName("date")
        var date: Long? = null,

        @SerializedName("text")
        val text: String? = null,

        @SerializedName("from")
        var from: String? = null,

        @SerializedName("fromPictureUrl")
        var fromPictureUrl: String? = null,

        @SerializedName("parentId")
        var parentId: Long? = null,

        @SerializedName("repliedByListing")
        var repliedByListing: Boolean = false,

        @SerializedName("replies")
        var replies: List<Reply>? = null,

        var isSecondLevel: Boolean = false,

        ) : Parcelable {

        // Strips empty tags from the reply text.
        val formattedText: String get() {
            // Removes only empty tag forms, unlike Review.formattedText, which also turns line
            // breaks into newlines and drops bold, italic, underline and strong tags.
            return text?.let {
                it.replace("<>", "", true)
                    .replace("< >", "", true)
                    .replace("<  >", "", true)
                    .replace("<   >", "", true)
                    .replace("</>", "", true)
                    .replace("</ >", "", true)
                    .replace("< />", "", true)
            }
                ?: ""
        }

        /**
         * Layout: id, then a flag and date, the three strings, a flag and parentId,
         * repliedByListing as 0 or 1, then a flag, count and nested replies, and finally
         * isSecondLevel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            // A null date writes only 0. A present date writes 1 followed by the long, so the
            // reader consumes the long only after seeing a non-zero flag.
            date?.run {
                parcel.writeInt(1)
                parcel.writeLong(this)
            } ?: run {
                parcel.writeInt(0)
            }
            parcel.writeString(text)
            parcel.writeString(from)
            parcel.writeString(fromPictureUrl)
            parentId?.run {
                parcel.writeInt(1)
                parcel.writeLong(this)
            } ?: run {
                parcel.writeInt(0)
            }
            parcel.writeInt(if (repliedByListing) 1 else 0)
            // A null list writes 0, while an empty list writes 1 and then 0, so the reader tells
            // null apart from empty.
            replies?.run {
                parcel.writeInt(1)
                parcel.writeInt(size)
                // Each child writes itself inline at this point, so the parcel nests replies
                // depth-first in list order.
                replies!!.forEach { it.writeToParcel(parcel, flags) }
            } ?: run {
                parcel.writeInt(0)
            }
            parcel.writeInt(if (isSecondLevel) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Reply> {
            override fun createFromParcel(parcel: Parcel): Reply {
                // Reads in exactly the order writeToParcel wrote; any mismatch shifts every later
                // read onto the wrong bytes.
                val id = parcel.readLong()
                var date: Long? = null
                if (parcel.readInt() != 0) date = parcel.readLong()
                var hasReplies = false
                val text = parcel.readString()
                val from = parcel.readString()
                val fromPictureUrl = parcel.readString()
                var parentId: Long? = null
                if (parcel.readInt() != 0) parentId = parcel.readLong()
                val repliedByListing = parcel.readInt() != 0
                // This flag sits after repliedByListing in the stream, which is why hasReplies is
                // assigned only here.
                if (parcel.readInt() != 0) hasReplies = true
                var replies: MutableList<Reply>? = null
                if (hasReplies) {
                    val size = parcel.readInt()
                    replies = mutableListOf()
                    for (i in 0 until size) {
                        // The recursive call consumes the whole subtree of each child before the
                        // next sibling is read, matching the depth-first write.
                        replies.add(CREATOR.createFromParcel(parcel))
                    }
                }
                val isSecondLevel = parcel.readInt() != 0

                return Reply(
                    id,
                    date,
                    text,
                    from,
                    fromPictureUrl,
                    parentId,
                    repliedByListing,
                    replies,
                    isSecondLevel
                )
            }

            override fun newArray(size: Int): Array<Reply?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Layout follows constructor order, with int flags before linkId, providerCode, scores and
    // replies, and socialLink written last as a generic value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeLong(contactId)
        parcel.writeLong(imageId)
        linkId?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeLong(loNmlsId)
        parcel.writeString(loanOriginatorFullName)
        parcel.writeString(nmlsId)
        parcel.writeString(providerLogoURL)
        parcel.writeString(providerName)
        // The enum travels as its constant name. Reading it back through valueOf throws
        // IllegalArgumentException if the name no longer matches a constant.
        providerCode?.run {
            parcel.writeInt(1)
            parcel.writeString(name)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeLong(reviewDate)
        parcel.writeLong(reviewId)
        parcel.writeString(reviewTitle)
        parcel.writeString(reviewerAvatarUrl)
        parcel.writeString(reviewerProfileUrl)
        parcel.writeString(reviewerName)
        // Same flag scheme as replies: null writes 0, and an empty list writes 1 then 0, so it
        // comes back as an empty list rather than null.
        scores?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            scores!!.forEach { it.writeToParcel(parcel, flags) }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(text)
        parcel.writeString(lenderLogoURL)
        replies?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            replies!!.forEach { it.writeToParcel(parcel, flags) }
        } ?: run {
            parcel.writeInt(0)
        }
        // writeValue records the value's type along with its data, so SocialLink must be a type
        // that Parcel.writeValue supports, for example a Parcelable.
        parcel.writeValue(socialLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Review> {
        /**
         * Mirrors writeToParcel field by field, and each flag is read before its optional value.
         */
        override fun createFromParcel(parcel: Parcel): Review {
            val companyName = parcel.readString()
            val contactId = parcel.readLong()
            val imageId = parcel.readLong()
            var linkId: Long? = null
            val hasLinkId = parcel.readInt()
            if (hasLinkId != 0) {
                linkId = parcel.readLong()
            }
            val loNmlsId = parcel.readLong()
            val loanOriginatorFullName = parcel.readString()
            val nmlsId = parcel.readString()
            val providerLogoURL = parcel.readString()
            val providerName = parcel.readString()
            var providerCode: SocialLinkCode? = null
            val hasProviderCode = parcel.readInt()
            // A zero flag means no name was written, so no string is consumed here.
            if (hasProviderCode == 0) {
                providerCode = null
            } else {
                providerCode = SocialLinkCode.valueOf(parcel.readString()!!)
            }
            val reviewDate = parcel.readLong()
            val reviewId = parcel.readLong()
            val reviewTitle = parcel.readString()
            val reviewerAvatarUrl = parcel.readString()
            val reviewerProfileUrl = parcel.readString()
            val reviewerName = parcel.readString()
            var scores: MutableList<ScoresItem>? = null
            val hasScores = parcel.readInt()
            if (hasScores != 0) {
                scores = mutableListOf()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    scores.add(ScoresItem.CREATOR.createFromParcel(parcel))
                }
            }
            val text = parcel.readString()
            val lenderLogoURL = parcel.readString()
            var replies: MutableList<Reply>? = null
            val hasReplies = parcel.readInt()
            if (hasReplies != 0) {
                replies = mutableListOf()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    replies.add(Reply.CREATOR.createFromParcel(parcel))
                }
            }
            // Review's class loader is passed so readValue can resolve the SocialLink type
            // recorded by writeValue.
            val socialLink = parcel.readValue(Review::class.java.classLoader) as SocialLink?
            return Review(
                companyName = companyName,
                contactId = contactId,
                imageId = imageId,
                linkId = linkId,
                loNmlsId = loNmlsId,
                loanOriginatorFullName = loanOriginatorFullName,
                nmlsId = nmlsId,
                providerLogoURL = providerLogoURL,
                providerName = providerName,
                providerCode = providerCode,
                reviewDate = reviewDate,
                reviewId = reviewId,
                reviewTitle = reviewTitle,
                reviewerAvatarUrl = reviewerAvatarUrl,
                reviewerProfileUrl = reviewerProfileUrl,
                reviewerName = reviewerName,
                scores = scores,
                text = text,
                lenderLogoURL = lenderLogoURL,
                replies = replies,
                socialLink = socialLink,
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }
    }
}
