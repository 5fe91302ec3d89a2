/*
 * Models a remediation issue from the server: Gson maps JSON keys onto the fields, and Parcelable
 * lets the object pass between Android components. The parcel constructor reads values in exactly
 * the order writeToParcel writes them: the eight plain fields first, then the observations list as
 * a presence flag, a count and each ObservationsBean in turn. The nested ObservationsBean follows
 * the same pattern with id then observation. A new field must go at the same position in both
 * writer and reader, or every later read picks up the wrong bytes.
 */
package com.callebex.socialmedia.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RemediationIssue(
    @field:SerializedName("description")
    var description: String? = null,
    @field:SerializedName("findingIssueTypeId")
    var findingIssueTypeId: Long = 0,
    @field:SerializedName("findingType")
    var findingType: String? = null,
    @field:SerializedName("id")
    var id: Long = 0,
    @field:SerializedName("number")
    var number: Int = 0,
    @field:SerializedName("relatedRegulation")
    var relatedRegulation: String? = null,
    @field:SerializedName("screenPosX")
    var screenPosX: Int = 0,
    @field:SerializedName("screenPosY")
    var screenPosY: Int= 0,
    @field:SerializedName("observations")
    var observations: List<ObservationsBean>?= null
) : Parcelable {


    /**
     * Reads the eight plain values positionally into the primary constructor, then the body fills
     * observations from what remains in the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()) {
        // A leading flag tells whether the list is present, followed by its size and items
        observations = if (parcel.readInt() == 0) {
            null
        } else {
            // For example, a two-item list arrives as 1, 2, then two observation records, so the
            // list is presized to 2.
            val size = parcel.readInt()
            val list = ArrayList<ObservationsBean>(size)
            for (i in 0 until size) {
                // Each item is read through the nested creator, consuming one long and one string.
                list.add(ObservationsBean.CREATOR.createFromParcel(parcel))
            }
            list
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeLong(findingIssueTypeId)
        parcel.writeString(findingType)
        parcel.writeLong(id)
        parcel.writeInt(number)
        parcel.writeString(relatedRegulation)
        parcel.writeInt(screenPosX)
        parcel.writeInt(screenPosY)
        // A null list writes only 0, while an empty list writes 1 then 0, so the reader returns an
        // empty list rather than null.
        if (observations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(observations!!.size)
            for (item in observations!!) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR when unparcelling, and the named companion
     * object supplies it.
     */
    companion object CREATOR : Parcelable.Creator<RemediationIssue> {
        override fun createFromParcel(parcel: Parcel): RemediationIssue {
            return RemediationIssue(parcel)
        }

        override fun newArray(size: Int): Array<RemediationIssue?> {
            return arrayOfNulls(size)
        }
    }

    class ObservationsBean(
        @field:SerializedName("id")
        var id: Long = 0,
        @field:SerializedName("observation")
        var observation: String? = null
    ) : Parcelable {

        /**
         * Starts from the default values, then overwrites them in the same order writeToParcel
         * uses.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readLong()
            observation = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(observation)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ObservationsBean> {
            override fun createFromParcel(parcel: Parcel): ObservationsBean {
                return ObservationsBean(parcel)
            }

            override fun newArray(size: Int): Array<ObservationsBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
