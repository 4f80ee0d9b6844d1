/*
 * Gson-mapped top-level keystore response: a status, a message and a list of Data entries.
 */
package com.dalrano.global.vpn.api.responses.userKeystoreResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserKeystore(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
