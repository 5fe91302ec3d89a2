/*
 * Moves a TaskDetailsObj.Header through a Parcel with the same identity scheme: an id, then
 * observationsCount as an int and dueDate as a long. Header takes both values in its constructor,
 * so read must get both primitives before it can create the instance. write fetches the values by
 * field name through InjectionUtil, so the names "observationsCount" and "dueDate" must match the
 * Header properties.
 */
package com.callebex.socialmedia.refactor.ui.tasks.details

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `TaskDetailsObj$Header$$Parcelable` : Parcelable, ParcelWrapper<TaskDetailsObj.Header> {
    private var header: com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsObj.Header? = null
    override fun getParcel(): TaskDetailsObj.Header? {
        return header
    }
    constructor(header: TaskDetailsObj.Header?) {
        this.header = header
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        write(
            header,
            parcel,
            flags,
            IdentityCollection()
        )
    }
    companion object  {
        @JvmField val CREATOR: Parcelable.Creator<`TaskDetailsObj$Header$$Parcelable`> = object : Parcelable.Creator<`TaskDetailsObj$Header$$Parcelable`> {
            override  fun createFromParcel(`in`: Parcel): `TaskDetailsObj$Header$$Parcelable`? {
                return `TaskDetailsObj$Header$$Parcelable`(read(`in`, IdentityCollection()))
            }
            override  fun newArray(size: Int): Array<`TaskDetailsObj$Header$$Parcelable`?>? {
                return arrayOfNulls<`TaskDetailsObj$Header$$Parcelable`>(size)
            }
        }
        @JvmStatic
        fun read(
            parcel: Parcel,
            repo: IdentityCollection
        ): TaskDetailsObj.Header? {
            val parcelableId: Int = parcel.readInt()
            if (repo.containsKey(parcelableId)) {
                // Here the id stays reserved while the two primitives are read, so a reference to
                // it during that time is rejected.
                if (repo.isReserved(parcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return repo.get(parcelableId)
            }
            val identity: Int = repo.reserve()
            // Kotlin evaluates arguments left to right, so readInt runs before readLong, which
            // matches write's int-then-long order.
            val header = TaskDetailsObj.Header(
                parcel.readInt(),
                parcel.readLong()
            )
            repo.put(identity, header)
            // Both the local reservation and the writer's id now map to the same header.
            repo.put(parcelableId, header)
            return header
        }
        @JvmStatic
        fun write(
            header: TaskDetailsObj.Header?,
            parcel: Parcel,
            flags: Int,
            repo: IdentityCollection
        ) {
            val headerId: Int = repo.getKey(header)
            if (headerId != -1) {
                parcel.writeInt(headerId)
                return
            }
            parcel.writeInt(repo.put(header))
            // The field is read reflectively by name; if the property is renamed, this fails at
            // runtime rather than at compile time.
            parcel.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, TaskDetailsObj.Header::class.java,header, "observationsCount") as Int)
            parcel.writeLong(InjectionUtil.getField(java.lang.Long.TYPE, TaskDetailsObj.Header::class.java, header, "dueDate") as Long)
        }
    }
}
