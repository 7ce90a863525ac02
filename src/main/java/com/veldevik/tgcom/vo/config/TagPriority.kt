/*
 * Integer priorities for four user and device identifiers, each nullable so missing JSON keys
 * yield null.
 */
package com.veldevik.tgcom.vo.config

import com.google.gson.annotations.SerializedName

data class TagPriority(
    @SerializedName("userHem") val userHem: Int?,
    @SerializedName("userId") val userId: Int?,
    @SerializedName("mdsPublisherId") val mdsPublisherId: Int?,
    @SerializedName("deviceAdId") val deviceAdId: Int?
) {

    companion object
}
