/*
 * Holds the minimum-version wall settings that Gson reads from JSON keys named like each field;
 * all fields are nullable, so a missing key stays null.
 */
package it.mediaset.rtiuikitcore.inappupdate.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MinVersionWallConfig(
    @SerializedName("minVersion")
    val minVersion: String?,

    @SerializedName("imgSmall")
    val imgSmall: String?,

    @SerializedName("imgBig")
    val imgBig: String?,

    @SerializedName("linkStore")
    val linkStore: String?,

    @SerializedName("ctaLabel")
    val ctaLabel: String?,

    @SerializedName("ctaBgColor")
    val ctaBgColor: String?,

    @SerializedName("ctaFgColor")
    val ctaFgColor: String?,
)
