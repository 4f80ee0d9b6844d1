/*
 * Carries the create-user reply, filled by Gson from the message, otp and status keys, as a
 * Parcelable so it can pass between Android components.
 */
package com.dalrano.android.auth.responses.createUserResonse

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateUserResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("otp") val otp: Int?,
    @SerializedName("status") val status: String?
) : Parcelable {
    /**
     * Must read in exactly the order writeToParcel writes (message, otp, status), or values land
     * in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // writeValue keeps a null otp distinct from zero.
        parcel.writeValue(otp)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateUserResponse> {
        override fun createFromParcel(parcel: Parcel): CreateUserResponse {
            return CreateUserResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreateUserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
