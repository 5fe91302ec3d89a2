/*
 * Moves a TaskDetailsObj through an Android Parcel using Parceler's IdentityCollection to keep
 * object identity. Each instance is written once under a new id, and any later reference to the
 * same instance writes only that id. read must consume values in exactly the order write emits
 * them: reviewPost, observation, remediationImageBitmap, header, remediationImage, message, the
 * type name, and socialLink. writeToParcel and CREATOR each start a fresh IdentityCollection, so
 * identity is shared only within one parcel operation.
 */
package com.callebex.socialmedia.refactor.ui.tasks.details

import android.os.Parcel
import android.os.Parcelable
import com.callebex.socialmedia.server.response.`MessageResponse$$Parcelable`
import com.callebex.socialmedia.server.response.`Observation$$Parcelable`
import com.callebex.socialmedia.server.response.`ReviewPost$$Parcelable`
import com.callebex.socialmedia.server.response.`SocialLink$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `TaskDetailsObj$$Parcelable` : Parcelable, ParcelWrapper<TaskDetailsObj> {
    private var taskDetailsObj: com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsObj? = null
    override fun getParcel(): TaskDetailsObj? {
        return taskDetailsObj
    }
    /**
     * Accepts null; getParcel returns whatever was passed here.
     */
    constructor(taskDetailsObj: TaskDetailsObj?) {
        this.taskDetailsObj = taskDetailsObj
    }
    /**
     * 0 declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        write(
            taskDetailsObj,
            parcel,
            flags,
            IdentityCollection()
        )
    }
    companion object  {
        @JvmField val CREATOR: Parcelable.Creator<`TaskDetailsObj$$Parcelable`> = object : Parcelable.Creator<`TaskDetailsObj$$Parcelable`> {
            override  fun createFromParcel(`in`: Parcel): `TaskDetailsObj$$Parcelable`? {
                return `TaskDetailsObj$$Parcelable`(read(`in`, IdentityCollection()))
            }
            override  fun newArray(size: Int): Array<`TaskDetailsObj$$Parcelable`?>? {
                return arrayOfNulls<`TaskDetailsObj$$Parcelable`>(size)
            }
        }
        @JvmStatic
        fun read(
            parcel: Parcel,
            repo: IdentityCollection
        ): com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsObj? {
            // The leading int is the id the writer gave this instance.
            val parcelableId: Int = parcel.readInt()
            if (repo.containsKey(parcelableId)) {
                // An id that is present but only reserved belongs to an object whose construction
                // has not finished, so it cannot be returned.
                if (repo.isReserved(parcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return repo.get(parcelableId)
            }
            // The empty object is stored under the reserved slot before any nested read. A nested
            // value that points back to this instance then gets the partly filled object instead
            // of tripping the reserved check.
            val identity: Int = repo.reserve()
            val taskDetailsObj = com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsObj()
            repo.put(identity, taskDetailsObj)
            taskDetailsObj.reviewPost = `ReviewPost$$Parcelable`.read(
                parcel,
                repo
            )
            taskDetailsObj.observation = `Observation$$Parcelable`.read(
                parcel,
                repo
            )
            // The class loader of this wrapper is used to resolve the Parcelable class that was
            // written.
            taskDetailsObj.remediationImageBitmap = parcel.readParcelable(
                `TaskDetailsObj$$Parcelable`::class.java.getClassLoader()
            )
            taskDetailsObj.header = `TaskDetailsObj$Header$$Parcelable`.read(
                parcel,
                repo
            )
            taskDetailsObj.remediationImage = parcel.readParcelable(
                `TaskDetailsObj$$Parcelable`::class.java.getClassLoader()
            )
            taskDetailsObj.message = `MessageResponse$$Parcelable`.read(
                parcel,
                repo
            )
            val type = parcel.readString()
            // The enum is carried by name: a null string maps back to null, and a name missing
            // from Type makes valueOf throw IllegalArgumentException.
            taskDetailsObj.type = if (type != null) TaskDetailsObj.Type.valueOf(type) else null
            taskDetailsObj.socialLink = `SocialLink$$Parcelable`.read(
                parcel,
                repo
            )
            // Registering under the writer's id lets later references in the same parcel resolve
            // to this instance. For example, if the writer emitted 1 here and later emits 1 again,
            // the second read returns this same object.
            repo.put(parcelableId, taskDetailsObj)
            return taskDetailsObj
        }
        @JvmStatic
        fun write(
            taskDetailsObj: com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsObj?,
            parcel: Parcel,
            flags: Int,
            repo: IdentityCollection
        ) {
            // getKey gives -1 for an instance not yet written; any other value means only the id
            // needs to be written.
            val taskDetailsObjId: Int = repo.getKey(taskDetailsObj)
            if (taskDetailsObjId != -1) {
                parcel.writeInt(taskDetailsObjId)
                return
            }
            // put assigns the new id, which is written first because read takes the id before the
            // fields.
            parcel.writeInt(repo.put(taskDetailsObj))
            `ReviewPost$$Parcelable`.write(
                taskDetailsObj!!.reviewPost,
                parcel,
                flags,
                repo
            )
            `Observation$$Parcelable`.write(
                taskDetailsObj.observation,
                parcel,
                flags,
                repo
            )
            parcel.writeParcelable(taskDetailsObj.remediationImageBitmap, flags)
            `TaskDetailsObj$Header$$Parcelable`.write(
                taskDetailsObj.header,
                parcel,
                flags,
                repo
            )
            parcel.writeParcelable(taskDetailsObj.remediationImage, flags)
            `MessageResponse$$Parcelable`.write(
                taskDetailsObj.message,
                parcel,
                flags,
                repo
            )
            // Only the constant's name goes into the parcel, or null when there is no type.
            parcel.writeString(
                taskDetailsObj.type?.name
            )
            `SocialLink$$Parcelable`.write(
                taskDetailsObj.socialLink,
                parcel,
                flags,
                repo
            )
        }
    }
}
