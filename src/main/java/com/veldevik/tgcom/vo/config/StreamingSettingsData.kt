/*
 * Player buffering settings from JSON, split into live and VOD groups, with a seek-back time only
 * on the live side. Every field is a nullable Int, so absent keys stay null, and no default is
 * supplied here.
 */
package com.veldevik.tgcom.vo.config

import com.google.gson.annotations.SerializedName

data class StreamingSettingsData(
    @SerializedName("liveRebufferingGoal") val liveRebufferingGoal: Int?,
    @SerializedName("liveBufferingGoal") val liveBufferingGoal: Int?,
    @SerializedName("liveBufferBehind") val liveBufferBehind: Int?,
    @SerializedName("liveSeekBackTime") val liveSeekBackTime: Int?,
    @SerializedName("vodRebufferingGoal") val vodRebufferingGoal: Int?,
    @SerializedName("vodBufferingGoal") val vodBufferingGoal: Int?,
    @SerializedName("vodBufferBehind") val vodBufferBehind: Int?
) {

    companion object
}
