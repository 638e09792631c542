/*
 * Carries migration values between screens as a Parcelable, written and read field by field.
 */
package com.weldaza.fma.feature.login.presentation.param

import android.os.Parcel
import android.os.Parcelable

/** What the migration screen needs to move an account: the sign-in typed and the account's studio. */
data class MigrationParam(
    val username: String,
    val password: String,
    val studioId: Int,
    val source: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must stay the read order in createFromParcel: username, password,
        // studioId, source.
        dest.writeString(username)
        dest.writeString(password)
        dest.writeInt(studioId)
        dest.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MigrationParam> {
            override fun createFromParcel(parcel: Parcel) =
                MigrationParam(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<MigrationParam>(size)
        }
    }
}
