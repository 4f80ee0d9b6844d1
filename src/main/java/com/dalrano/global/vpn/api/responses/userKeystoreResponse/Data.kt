/*
 * Gson-mapped record for one entry of the keystore response, binding snake_case JSON keys to
 * Kotlin properties.
 */
package com.dalrano.global.vpn.api.responses.userKeystoreResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("email")
    val email: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("server_openvpn")
    val serverOpenvpn: String,
    @SerializedName("serveruser")
    val serveruser: String
)
