/*
 * The login reply as Gson parses it: message, status and the nested user record, each taken from
 * its JSON key.
 */
package com.dalrano.global.vpn.api.responses.loginResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("user")
    val user: User
)
