/*
 * Holds a user's registration details, both for JSON serialization and for transfer as an Android
 * Parcel. The constructor is @JvmOverloads, so Java callers can omit registrationId, which then
 * defaults to 0. Because registrationId is a var, it can also be set after construction.
 * writeToParcel and createFromParcel share one fixed order: ten strings, then one long.
 */
package com.callebex.socialmedia.server.request

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class RegistrationData @JvmOverloads constructor(
        @SerializedName("individualNmlsId") val individualNmlsId: String,
        @SerializedName("driverLicenseNumber") val driverLicense: String,
        @SerializedName("dateOfBirth") val dateOfBirth: String,
        @SerializedName("postalCode") val postalCode: String,
        @SerializedName("phoneNumber") val phoneNumber: String,
        @SerializedName("email") val email: String,
        @SerializedName("username") val username: String,
        @SerializedName("password") val password: String,
        @SerializedName("firstName") val firstName: String,
        @SerializedName("lastName") val lastName: String,
        @SerializedName("registrationId") var registrationId: Long = 0
) : Parcelable {

    /**
     * Compares only dateOfBirth, driverLicense, individualNmlsId, phoneNumber and postalCode. It
     * ignores email, username, password, both names and registrationId, so two records that differ
     * only in email count as equal here.
     */
    fun isEquals(registrationData: RegistrationData) = TextUtils.equals(dateOfBirth, registrationData.dateOfBirth) &&
            TextUtils.equals(driverLicense, registrationData.driverLicense) &&
            TextUtils.equals(individualNmlsId, registrationData.individualNmlsId) &&
            TextUtils.equals(phoneNumber, registrationData.phoneNumber) &&
            TextUtils.equals(postalCode, registrationData.postalCode)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(individualNmlsId)
        parcel.writeString(driverLicense)
        parcel.writeString(dateOfBirth)
        parcel.writeString(postalCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeLong(registrationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationData> {
        override fun createFromParcel(parcel: Parcel): RegistrationData {
            // Each readString is asserted non-null, and a null slot throws NullPointerException.
            // Every field is a non-null String, so writeToParcel never stores null, and the
            // positions here must match its write order.
            return RegistrationData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<RegistrationData?> {
            return arrayOfNulls(size)
        }
    }

}
