/*
 * Immutable image reference (url, width, height) that can be written to and read from a Parcel.
 * writeToParcel and createFromParcel must use the same field order: url, then width, then height.
 */
package com.callebex.socialmedia.refactor.ui.tasks.view

import android.os.Parcel
import android.os.Parcelable

class IssueImage(val url: String, val width: Int, val height: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeInt(width)
        out.writeInt(height)
    }

    class IssueImageCreator: Parcelable.Creator<IssueImage> {
        override fun createFromParcel(parcel: Parcel): IssueImage {
            // The reads follow the write order; readString()!! throws if a null string sits at
            // that position.
            return IssueImage(parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<IssueImage?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueImage> = IssueImageCreator()
    }
}
