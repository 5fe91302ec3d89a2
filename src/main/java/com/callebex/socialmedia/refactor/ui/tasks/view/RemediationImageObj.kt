/*
 * Pairs an optional image with an optional list of issues and moves them through a Parcel. Each
 * nullable field is written as a 0/1 flag followed by its data, and the list also writes its size
 * before its items, so the creator must read in exactly that order.
 */
package com.callebex.socialmedia.refactor.ui.tasks.view

import android.os.Parcel
import android.os.Parcelable
import com.callebex.socialmedia.server.response.RemediationIssue

class RemediationImageObj(var image: IssueImage? = null, var issues: List<RemediationIssue>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag lets a null image round-trip as null instead of breaking the read.
        if (image == null) out.writeInt(0) else {
            out.writeInt(1)
            image!!.writeToParcel(out, flags)
        }
        if (issues == null) out.writeInt(0) else {
            out.writeInt(1)
            // Example: two issues write 1, 2, then each issue's own data; an empty list writes 1,
            // 0 and reads back as an empty list, not null.
            out.writeInt(issues!!.size)
            for (issue in issues!!) {
                issue.writeToParcel(out, flags)
            }
        }
    }

    class RemediationImageObjCreator : Parcelable.Creator<RemediationImageObj> {
        override fun createFromParcel(inp: Parcel): RemediationImageObj {
            // A flag of 1 means the image fields follow, and IssueImage's creator reads them.
            val image = if (inp.readInt() == 0) null else IssueImage.CREATOR.createFromParcel(inp)
            val issues = if (inp.readInt() == 0) null else {
                val count = inp.readInt()
                val items = ArrayList<RemediationIssue>(count)
                for (i in 0..< count) {
                    items.add(RemediationIssue.CREATOR.createFromParcel(inp))
                }
                items
            }
            return RemediationImageObj(image, issues)
        }

        override fun newArray(size: Int): Array<RemediationImageObj?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemediationImageObj> = RemediationImageObjCreator()
    }
}
