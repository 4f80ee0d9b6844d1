/*
 * The user record nested in the login reply. Gson fills each property from the JSON key in its
 * SerializedName, so that key, not the property name, must match the server.
 */
package com.dalrano.global.vpn.api.responses.loginResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any take whatever JSON value arrives, so Gson yields a String, Double, Boolean,
 * map, list or null, and readers must check the type. Gson sets fields by reflection, so a missing
 * key leaves even a non-null String null.
 */
@Keep
data class User(
    @SerializedName("activedate")
    val activedate: Any,
    @SerializedName("activestatus")
    val activestatus: Boolean,
    @SerializedName("comments")
    val comments: Any,
    @SerializedName("country")
    val country: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("emailotp")
    val emailotp: String,
    @SerializedName("expdate")
    val expdate: Any,
    @SerializedName("firstname")
    val firstname: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("lastname")
    val lastname: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("mobileid")
    val mobileid: String,
    @SerializedName("paymentauth")
    val paymentauth: Any,
    @SerializedName("paymentdate")
    val paymentdate: Any,
    @SerializedName("paypal_plan")
    val paypalPlan: Any,
    @SerializedName("plan_id")
    val planId: Any,
    @SerializedName("plan_type")
    val planType: Any,
    @SerializedName("regdate")
    val regdate: String,
    @SerializedName("regip")
    val regip: Any,
    @SerializedName("serveruser")
    val serveruser: Int,
    @SerializedName("stripe_plan")
    val stripePlan: Any,
    @SerializedName("subscriber_paid")
    val subscriberPaid: Boolean,
    @SerializedName("traildate")
    val traildate: Any
)
